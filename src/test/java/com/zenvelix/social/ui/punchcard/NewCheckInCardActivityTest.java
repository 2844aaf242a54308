/*
 * Opens the check-in card page through RouteNavigator2 and checks the daily check-in flow. It
 * covers the shown counts, tasks and feelings, the goal choice and reward on a first check-in, and
 * the challenge records. It also covers the patch-sign path when no cards are left, the hidden
 * challenge tab when the challenge call fails, and the rules page. @Before runs both init stages,
 * logs in and stubs the challenge info, task list and feelings. Each test then sets the status
 * through status before calling open, which waits until the page is current and shows a given
 * text. tap and find search the visible view trees of the window roots by exact text.
 */
package com.zenvelix.social.ui.punchcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.punchcard.patch.PatchSignActivity;
import com.zenvelix.social.ui.punchcard.rule.PunchCardRuleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.AppInitializer;
import unnamed.CheckInCardChallengeFragment;
import unnamed.LoginManager;
import unnamed.RouteNavigator2;

@RunWith(HostRunner.class)
public class NewCheckInCardActivityTest {

    @Before
    public void start() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        // The challenge info holds 12 challengers; the first test's open waits for that count in
        // the page text.
        Host.answer("/community/check-in/challenge/info", "{\"challengeUserCount\":12,\"completeUserCount\":5,\"image\":\"\"}");
        // The first task gives 10 coins and has no completions. The second has 2 of 2 times done
        // and complete set, which the tasks tab is expected to mark with the text waited for
        // later.
        Host.answer("/community/check-in/v5/task", "[{\"id\":1,\"name\":\"Post a photo\",\"coin\":10,\"limit_times\":1,\"complete_times\":0},"
                + "{\"id\":2,\"name\":\"Comment twice\",\"coin\":0,\"limit_times\":2,\"complete_times\":2,\"complete\":1}]");
        Host.answer("/v2/community/checkIn/challenge", "[{\"id\":501,\"content\":\"Feeling fine\",\"commentCount\":2},"
                + "{\"id\":502,\"content\":\"Hard day\",\"commentCount\":0}]");
    }

    /**
     * Stubs the status reply with the given flags; status(0, 0) gives cardCount 0 and isChecked 0.
     * The remind flag, challenge tip and three consecutive days stay fixed, which is why
     * tv_day_count reads 3.
     */
    private static void status(int isChecked, int cardCount) throws Exception {
        Host.answer("/community/check-in/v4/info", "{\"cardCount\":" + cardCount + ",\"checkInRemind\":1,\"challengeTip\":\"18 days to go\","
                + "\"consecutiveDays\":3,\"isChecked\":" + isChecked + "}");
    }

    /**
     * Waits up to ten seconds for both the page class and the given text, failing with a screen
     * dump, then returns the page.
     */
    private static NewCheckInCardActivity open(String shown) {
        RouteNavigator2.openPushCardPage();
        assertTrue(Host.screen(), Host.runUntil(() -> Host.current() instanceof NewCheckInCardActivity
                && Host.texts().contains(shown), 10000));
        return (NewCheckInCardActivity) Host.current();
    }

    /**
     * The card shows the day count, challenge, tasks and feelings; a first check-in offers the challenge goals,
     * then the reward; the challenge leads to its records.
     */
    @Test
    public void checkInShowsTheRewardAndTheChallengeLeadsToItsRecords() throws Exception {
        status(0, 0);
        Host.answer("/community/check-in/v5", "{\"progress\":1,\"coinAmount\":5,\"popup\":{\"content\":\"Well done\",\"img_url\":\"\","
                + "\"button_text\":\"More\",\"button_url\":\"\"}}");
        Host.answer("/community/check-in/challenge/goals", "[{\"id\":\"g1\",\"name\":\"Quit for health\",\"type\":0},"
                + "{\"id\":\"g2\",\"name\":\"Save money\",\"type\":0}]");
        Host.answer("/community/check-in/v4/reward-record", "[{\"month\":\"May\",\"state\":1},{\"month\":\"April\",\"state\":0}]");
        Host.answer("/community/check-in/challenge/rule", "\"Check in 21 days in a row\"");
        NewCheckInCardActivity page = open("本月参赛人数：12人");
        String texts = Host.texts();
        assertTrue(texts, texts.contains("点击打卡") && texts.contains("18 days to go"));
        OnScreen.assertShown(page.findViewById(R.id.tv_btn));
        OnScreen.assertShown(page.findViewById(R.id.tv_challenge_tips));
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_day_count)).getText().toString());
        // Tapping the feelings tab moves the pager; its rows are then searched in the page's own
        // decor view with find, which skips views that are not visible.
        Host.tap(Host.find(R.id.tv_feeling));
        assertTrue(Host.runUntil(() -> Host.texts().contains("Feeling fine") && Host.texts().contains("Hard day"), 10000));
        // the pager has moved to the feelings: their rows are on screen
        OnScreen.assertShown(find(page.getWindow().getDecorView(), "Feeling fine"));
        tab(page, R.id.tv_daily_task).performClick();
        assertTrue(Host.runUntil(() -> Host.texts().contains("Post a photo") && Host.texts().contains("已领取"), 10000));

        // the first check-in of a challenge offers its goals; skipping shows the day's reward
        page.findViewById(R.id.tv_btn).performClick();
        // The check-in button first brings the two stubbed goals; Skip moves on to the reward
        // popup, whose content and 5 coins come from the check-in reply.
        assertTrue(Host.runUntil(() -> Host.texts().contains("Quit for health") && Host.texts().contains("Save money"), 10000));
        tap("Skip");
        assertTrue(Host.runUntil(() -> Host.texts().contains("Well done") && Host.texts().contains("积分+5"), 10000));
        // The check-in itself must be sent as a POST to the v5 path.
        assertTrue(Host.backendLog().contains("POST /community/check-in/v5"));

        tab(page, R.id.tv_challenge).performClick();
        // Finds the challenge fragment by type among the attached fragments and clicks the
        // tv_challenge inside its own view, which differs from the tab with the same id.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckInCardChallengeFragment) {
                f.getView().findViewById(R.id.tv_challenge).performClick();
            }
        }
        assertTrue(Host.runUntil(() -> Host.current() instanceof ChallengeRecordActivity
                && Host.texts().contains("Check in 21 days in a row"), 10000));
        texts = Host.texts();
        assertTrue(texts, texts.contains("挑战获奖记录") && texts.contains("May挑战赛未开奖") && texts.contains("April挑战赛未取得抽奖资格"));
    }

    /** A day missed and no patch-sign card: restarting offers the patch-sign page, which lists the cards. */
    @Test
    public void restartWithoutCardsLeadsToThePatchSignPage() throws Exception {
        // Sets isChecked 1 with cardCount 0. The remedy info has no unused cards, cost_coins 100
        // and coins 40, so the page is expected to offer going for cards, and the patch-sign page
        // to show 100 in tv_coin.
        status(1, 0);
        Host.answer("/remedy-card/info/v2", "{\"used\":1,\"unused\":0,\"cost_coins\":100,\"coins\":40}");
        Host.answer("/remedy-card/list", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":[{\"description\":\"Bought with points\","
                + "\"create_time\":\"2024-05-02\"},{\"description\":\"Task reward\",\"create_time\":\"2024-04-20\"}]}");
        NewCheckInCardActivity page = open("重新开始");
        page.findViewById(R.id.tv_btn).performClick();
        assertTrue(Host.runUntil(() -> Host.texts().contains("之前您已经连续打卡3天 本次打卡是否要使用补签卡"), 10000));
        tap("使用");
        assertTrue(Host.runUntil(() -> Host.texts().contains("您账户内补签卡不足 是否前往领取"), 10000));
        tap("前往领取");
        assertTrue(Host.runUntil(() -> Host.current() instanceof PatchSignActivity
                && ((TextView) Host.current().findViewById(R.id.tv_coin)).getText().toString().equals("100"), 10000));
        // the rows sit below the page's tall header: scroll down to them
        RecyclerView list = Host.current().findViewById(R.id.recycler_view);
        // The list is expected to hold three items, although two records are stubbed; scrolling to
        // position 2 brings the last of them into view.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        list.scrollToPosition(2);
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Bought with points") && Host.texts().contains("Task reward"), 5000));
    }

    @Test
    public void challengeAnsweredWith500HidesTheChallengeTab() throws Exception {
        status(0, 0);
        // Overrides the @Before challenge stub with a 500 code reply, so open waits for the task
        // text instead of a challenger count.
        Host.answer("/community/check-in/challenge/info", "{\"code\":\"500\",\"msg\":\"no challenge\",\"data\":null}");
        NewCheckInCardActivity page = open("Post a photo");
        assertTrue(Host.runUntil(() -> tab(page, R.id.tv_challenge).getVisibility() == View.GONE, 10000));
        // With the challenge tab gone, the pager is expected to sit on item 1.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpage)).getCurrentItem());
    }

    @Test
    public void rulePageListsTheRules() {
        RouteNavigator2.openPushCardRulePage();
        assertTrue(Host.runUntil(() -> Host.current() instanceof PunchCardRuleActivity
                && Host.texts().contains("Points go to your account as soon as you check in."), 10000));
    }

    /** The tab bar's tab (the challenge page holds another tv_challenge). */
    private static View tab(NewCheckInCardActivity page, int id) {
        return page.findViewById(R.id.view_float_tab).findViewById(id);
    }

    /** Taps the view on screen that shows exactly this text. */
    private static void tap(String text) {
        // Searches the roots in the order Host returns them and clicks the first match. It then
        // runs the host for 100 ms so the click's follow-up can draw. No match fails with a dump
        // of the screen.
        for (View root : Host.roots()) {
            View v = find(root, text);
            if (v != null) {
                v.performClick();
                Host.run(100);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on screen:\n" + Host.screen());
    }

    /**
     * Returns null for a view that is not VISIBLE, and so for its whole subtree. Children are
     * searched from last to first, so of two matching siblings the one drawn later wins.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
