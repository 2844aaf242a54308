/*
 * Checks the message center page. The first test stubs the comment, follow, system and state
 * endpoints, opens the page on the follow tab and checks the names on that tab and its neighbour,
 * then moves to the system tab. The second test taps follow on a fan's row, first logged out and
 * then logged in. followOf and nameView find a row's follow button by walking the live view tree
 * from the row's name, so that test taps the button of the same row each time.
 */
package com.zenvelix.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.message.R;
import com.zenvelix.mine.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class MessageActivityTest {

    @Test
    public void opensOnTheAskedTabAndEachTabListsItsMessages() throws Exception {
        // The stubs are set before the init stages in this test, so any fetch the init makes
        // already gets these answers.
        Host.answer("notice-center/comment", "[{\"id\":1,\"nick_name\":\"Ann\",\"business_type\":1,\"comment_content\":\"nice\",\"source_content\":\"post A\",\"create_time\":\"1700000000000\",\"read_state\":0},"
                + "{\"id\":2,\"nick_name\":\"Bob\",\"business_type\":2,\"comment_content\":\"agreed\",\"source_content\":\"post B\",\"create_time\":\"1700000100000\",\"read_state\":1}]");
        Host.answer("notice-center/follow", "[{\"id\":3,\"from_user_id\":30,\"nick_name\":\"Cat\",\"business_type\":3,\"create_time\":\"1700000200000\",\"read_state\":0},"
                + "{\"id\":4,\"from_user_id\":40,\"nick_name\":\"Dan\",\"business_type\":3,\"create_time\":\"1700000300000\",\"read_state\":0,\"follow\":true}]");
        Host.answer("notice-center/system", "[{\"id\":5,\"business_text\":\"Notice one\",\"content\":\"Welcome\",\"create_time\":\"1700000400000\",\"read_state\":0},"
                + "{\"id\":6,\"business_text\":\"Notice two\",\"content\":\"Rules changed\",\"create_time\":\"1700000500000\",\"read_state\":1}]");
        // The unread state answer; the test only checks that it was requested.
        Host.answer("notice-center/state", "{\"comment\":1,\"follow\":2,\"notice\":0}");
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Application app = RuntimeEnvironment.getApplication();

        // The "follow" tab extra must open the pager on index 1, which is asserted below.
        ARouter.getInstance().build("/msg/MsgListPage").withString("messageTab", "follow").navigation(app);
        assertTrue(Host.runUntil(() -> Host.texts().contains("Dan"), 10000));

        assertTrue(Host.current() instanceof MessageActivity);
        assertEquals(1, ((ViewPager) Host.current().findViewById(R.id.view_pager)).getCurrentItem());
        String texts = Host.texts();
        // The comment-tab names must show next to the follow-tab names, so the page beside the
        // current tab is expected to be drawn as well.
        for (String shown : new String[]{"Ann", "Bob", "Cat", "Dan"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        assertTrue(Host.backendLog().contains("GET /notice-center/state"));

        ((ViewPager) Host.current().findViewById(R.id.view_pager)).setCurrentItem(2);
        // On timeout, the failure message is the dump from Host.screen().
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Rules changed"), 10000));
        texts = Host.texts();
        assertTrue(texts, texts.contains("Welcome") && texts.contains("Rules changed"));
    }

    /** Following a fan back on the fans tab: logged out, the tap opens login; logged in, it sends the follow and the row shows it. */
    @Test
    public void followingAFanBackNeedsLoginAndShowsOnTheRow() throws Exception {
        // A single fan whose follow flag is absent, so the row starts in the not-followed state.
        Host.answer("notice-center/follow", "[{\"id\":3,\"from_user_id\":30,\"nick_name\":\"Cat\",\"business_type\":3,\"create_time\":\"1700000200000\",\"read_state\":0}]");
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        // The router context is reset after init, so routing starts from the set-up app.
        Host.resetRouterContext();
        ARouter.getInstance().build("/msg/MsgListPage").withString("messageTab", "follow").navigation(RuntimeEnvironment.getApplication());
        assertTrue(Host.runUntil(() -> Host.texts().contains("Cat"), 10000));

        Host.tap(followOf("Cat"));
        // A logged-out tap must launch LoginActivity within 5000 ms and must not send the follow
        // request, which the next line checks.
        assertTrue(Host.runUntil(() -> !Host.launched(LoginActivity.class).isEmpty(), 5000));
        assertFalse(Host.backendLog().contains("/followUser"));
        // The login page is closed, and login is then set directly through the prefs instead of
        // through that page.
        Host.launched(LoginActivity.class).get(0).finish();

        UserPrefs.setToken("tk-46");
        UserPrefs.setLogin(true);
        // Re-stubbed with follow true, so a list reload after the follow shows the row as
        // followed.
        Host.answer("notice-center/follow", "[{\"id\":3,\"from_user_id\":30,\"nick_name\":\"Cat\",\"business_type\":3,\"create_time\":\"1700000200000\",\"read_state\":0,\"follow\":true}]");
        Host.tap(followOf("Cat"));
        // The wait ends once the same row's button reads 已关注.
        assertTrue(Host.runUntil(() -> "已关注".equals(followOf("Cat").getText().toString()), 10000));
        // Cut from the first /followUser entry; the wait above guarantees one was sent, since
        // indexOf -1 would make substring throw.
        String follow = Host.backendLog().substring(Host.backendLog().indexOf("/followUser"));
        // The request must carry the fan's from_user_id, 30.
        assertTrue(follow, follow.contains("30"));
        // The logged-in tap must not open login again, so the count stays at the one launch from
        // the logged-out tap.
        assertEquals(1, Host.launched(LoginActivity.class).size());
    }

    /** The follow button on the shown row that holds this name. */
    private static TextView followOf(String name) {
        // Each root view is searched in turn, and the first root where a button is found wins.
        for (View root : Host.roots()) {
            // Climbs from the name view through its parents, searching each one's subtree for
            // tv_state, so the nearest ancestor that holds a button, the row, gives that row's own
            // button and not another row's.
            for (View v = nameView(root, name); v != null; v = (View) v.getParent()) {
                TextView state = v.findViewById(R.id.tv_state);
                if (state != null) {
                    return state;
                }
            }
        }
        // Null when no shown view holds the name or no ancestor holds a tv_state.
        return null;
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the name; returns the first
     * match in child order, or null.
     */
    private static View nameView(View v, String name) {
        if (v instanceof TextView && v.isShown() && name.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof check in the loop condition makes leaf views skip the loop and return
        // null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = nameView(((ViewGroup) v).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
