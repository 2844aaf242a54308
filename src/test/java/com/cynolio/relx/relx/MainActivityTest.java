/*
 * Drives the home screen end to end under HostRunner. Each test writes canned backend answers with
 * Host.answer, may log in with a token, and opens home through the router. Host then runs the main
 * looper while the test taps views and checks shown text, the current activity, tracked analytics
 * events and the backend request log. Answers and login must be set before openHome, because the
 * page asks for them while starting. Setup brings login, the router and the start popups back to a
 * known state.
 */
package com.cynolio.relx.relx;

import static com.cynolio.relx.relx.host.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.home.CommonWebActivity;
import com.cynolio.relx.relx.ui.welfare.rule.IntegralRuleDirectionActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zenvelix.mine.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.AppInitializer;
import unnamed.LoginManager;
import unnamed.StartupPopupManager;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class MainActivityTest {

    @Before
    public void start() throws Exception {
        // the user allowed what the pages ask for earlier
        Host.allowPermissions();
        // The literal null makes these two requests come back with no data; a test that needs them
        // writes its own answer, which replaces this file.
        Host.answer("v1/config/base", "null");
        Host.answer("red_packet/v2", "null");
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        // Runs after both init stages, so later navigation uses this test's Application.
        Host.resetRouterContext();
        // Every test starts as a guest; member tests call setToken themselves.
        LoginManager.getInstance().logout();
        // the start popups run once per process; each test starts as a new one
        StartupPopupManager.getInstance().release();
    }

    /** Opens home and runs until it shows the given text (a server's answer: until it has come). */
    private static String openHome(String shown) {
        // The index extra opens home on the social tab.
        ARouter.getInstance().build("/home/homePage").withString("index", "PAGE_SOCIAL")
                .navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof MainActivity && Host.texts().contains(shown), 10000);
        // runUntil's result is ignored, so a page that never became current fails here, while
        // missing text is left to the caller's own checks on the returned texts.
        assertEquals(MainActivity.class, Host.current().getClass());
        return Host.texts();
    }

    private static TextView findText(View v, String text) {
        // Searches depth first in child order and returns the first match; isShown also needs
        // every ancestor to be visible, so text inside a hidden group is never found.
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the bottom tab with that name where it shows on the screen. */
    private static void tapTab(String name) {
        // Searching only the tab bar keeps the same text elsewhere on the page from matching; a
        // missing tab gives null, which makes Host.tap throw NullPointerException.
        Host.tap(findText(Host.current().findViewById(R.id.tab_bar), name));
    }

    private static void tapText(String text) {
        for (View root : Host.roots()) {
            TextView found = findText(root, text);
            // Clicks the row holding the text rather than the text view, and clicks it directly,
            // so a window over it does not block the click as it would with Host.tap.
            if (found != null) {
                ((View) found.getParent()).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not on screen");
    }

    @Test
    public void theToolsTabOpensItsSheetOfLinksForAMember() {
        LoginManager.getInstance().setToken("token-1");
        // Waits for the 我的 tab label, so the tab bar is up before its labels are checked.
        String texts = openHome("我的");
        for (String tab : new String[]{"社区", "话题", "工具", "我的"}) {
            assertTrue(texts, texts.contains(tab));
        }

        tapTab("话题");
        Host.runUntil(() -> Host.texts().contains("发现话题"), 5000);
        assertTrue(Host.texts(), Host.texts().contains("发现话题"));
        // Counted after the topic tab has loaded, so the check below only looks at events from the
        // tools tap onward.
        int tracked = SensorsDataAPI.getTrackedEvents().size();
        tapTab("工具");
        Host.runUntil(() -> Host.texts().contains("产品百科"), 5000);
        assertTrue(Host.texts().contains("产品百科"));
        // the sheet of tools has its own solid background over the dimmed page
        View sheet = Host.roots().get(Host.roots().size() - 1).findViewById(R.id.recyclerView);
        assertEquals(255, ((ColorDrawable) ((View) sheet.getParent()).getBackground()).getAlpha());
        List<SensorsDataAPI.TrackedEvent> events = SensorsDataAPI.getTrackedEvents();
        // a page that answers late may track its own event after the tap's
        assertTrue(events.subList(tracked, events.size()).stream().anyMatch(e -> e.properties.toString().contains("工具")));

        tapText("附近门店");
        Host.runUntil(() -> Host.current() instanceof CommonWebActivity, 10000);
        assertEquals(CommonWebActivity.class, Host.current().getClass());
        assertEquals("https://app.shop-portal.example/app/store", ((CommonWebActivity) Host.current()).internet);
    }

    @Test
    public void aQuickDoubleTapOnTheSocialTabRefreshesTheFeed() {
        openHome("社区");
        Host.runUntil(() -> Host.backendLog().contains("/search/hot/words"), 10000);
        // Lets requests from the first load settle so that they are not counted as the refresh.
        Host.run(500);
        // split with -1 keeps trailing empty parts, so the length is one more than the number of
        // requests: one request so far gives 2.
        int asked = Host.backendLog().split("/search/hot/words", -1).length;
        // No looper run happens between the two taps, so they land as one quick double tap.
        tapTab("社区");
        tapTab("社区");
        assertTrue(Host.runUntil(() -> Host.backendLog().split("/search/hot/words", -1).length > asked, 5000));
    }

    @Test
    public void thePublishButtonStaysOnTheSocialTabAfterATapOnItOrAnotherTab() {
        LoginManager.getInstance().setToken("token-1");
        openHome("社区");
        View publish = Host.current().findViewById(com.zenvelix.social.R.id.iv_publish);
        tapTab("话题");
        Host.runUntil(() -> Host.texts().contains("发现话题"), 5000);
        tapTab("社区");
        Host.run(500);
        assertTrue(publish.isShown());
        tapTab("社区");
        Host.run(500);
        assertTrue(publish.isShown());
    }

    @Test
    public void aGuestIsOfferedTheNewMembersGiftAndSentToLogInForMembersTabs() throws Exception {
        // Replaces the null answer from setup, so this guest gets the gift dialog.
        Host.answer("red_packet/v2", "{\"title\":\"Welcome gift\",\"content\":\"Register to get coins\","
                + "\"relx_coin\":\"188\",\"rmb\":\"\",\"button_name\":\"Claim\"}");
        String texts = openHome("Welcome gift");
        assertTrue(texts, texts.contains("Welcome gift"));
        assertTrue(texts, texts.contains("188"));

        Host.tap(find(R.id.iv_dialog_close));
        // Waits for the dialog's window to go, since Host.tap sends the touch to the top window
        // under the point.
        Host.runUntil(() -> find(R.id.iv_dialog_close) == null, 5000);
        tapTab("我的");
        // A guest's tap on a members' tab ends on the login page instead.
        Host.runUntil(() -> Host.current() instanceof LoginActivity, 10000);
        assertEquals(LoginActivity.class, Host.current().getClass());
    }

    @Test
    public void aNewMemberIsShownTheConfiguredPopupWhoseImageOpensItsLink() throws Exception {
        LoginManager.getInstance().setToken("token-1");
        UserPrefs.setFirstLogin(true);
        Host.answer("v1/config/base", "{}");
        Host.answer("popup/v2", "{\"popup\":true,\"img\":\"\",\"url\":\"relx://page/integral/integralRulePage\",\"name\":\"Spring\"}");
        openHome("我的");
        assertTrue(Host.runUntil(() -> find(R.id.iv_image) != null, 10000));

        find(R.id.iv_image).performClick();
        Host.runUntil(() -> Host.current() instanceof IntegralRuleDirectionActivity, 10000);
        assertEquals(IntegralRuleDirectionActivity.class, Host.current().getClass());
        assertTrue(Host.backendLog().contains("GET /popup/v2"));
    }

    @Test
    public void withoutAPopupImageANewMemberWithNotificationsOnIsOfferedTheCheckIn() throws Exception {
        LoginManager.getInstance().setToken("token-1");
        UserPrefs.setFirstLogin(true);
        Host.answer("v1/config/base", "{}");
        // With popup false, the seven_days fields lead to the check-in offer, whose tv_more button
        // follows seven_days_route.
        Host.answer("popup/v2", "{\"popup\":false,\"seven_days\":true,\"seven_days_route\":\"relx://page/integral/integralRulePage\"}");
        openHome("我的");
        assertTrue(Host.runUntil(() -> find(R.id.tv_more) != null, 10000));

        find(R.id.tv_more).performClick();
        Host.runUntil(() -> Host.current() instanceof IntegralRuleDirectionActivity, 10000);
        assertEquals(IntegralRuleDirectionActivity.class, Host.current().getClass());
    }

    @Test
    public void theFloatingRedPacketRainsAndThenShowsItsCoins() throws Exception {
        LoginManager.getInstance().setToken("token-1");
        BufferedImage packet = new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB);
        // The picture is written into the backend's data folder, so the style_pic_url below, under
        // the API base, serves it.
        File png = new File(System.getProperty("relx.backend.data"), "pics/packet.png");
        png.getParentFile().mkdirs();
        ImageIO.write(packet, "png", png);
        Host.answer("v1/config/base", "{\"general_activity_config\":{\"show_floating_layer\":true}}");
        Host.answer("ac/period-red-envelope/state", "{\"state\":0,\"coin_amount\":\"66\",\"style_pic_url\":\""
                + System.getProperty("relx.api.base") + "pics/packet.png\"}");
        openHome("我的");
        assertTrue(Host.runUntil(() -> find(R.id.iv_red_package) != null, 10000));

        find(R.id.iv_red_package).performClick();
        assertTrue("rain", Host.runUntil(() -> find(R.id.packets_layout) != null, 5000));
        // The rain plays before the coin amount shows, hence the longer wait.
        assertTrue(Host.runUntil(() -> Host.texts().contains("66"), 15000));
        assertTrue(Host.backendLog().contains("/ac/period-red-envelope/state"));
    }

    @Test
    public void aNewerBuildOnTheServerIsOffered() throws Exception {
        Host.answer("v1/config/base", "{\"app_newest_version_config\":{\"version_build\":\"999\",\"version_num\":\"9.9\","
                + "\"version_title\":\"RELX 9.9\",\"version_desc\":\"Faster sync\",\"show_tips\":0,\"update_forced\":1,"
                + "\"version_link\":\"http://127.0.0.1:1/relx.apk\"}}");
        String texts = openHome("Faster sync");
        assertTrue(texts, texts.contains("RELX 9.9"));
        assertTrue(texts, texts.contains("Faster sync"));
    }

    @Test
    public void theInstalledBuildIsNotOffered() throws Exception {
        // Same shape as the newer-build answer but with build 1, so only the build number differs
        // between the two tests.
        Host.answer("v1/config/base", "{\"app_newest_version_config\":{\"version_build\":\"1\",\"version_num\":\"1.0\","
                + "\"version_title\":\"RELX 1.0\",\"version_desc\":\"Same\",\"show_tips\":0,\"update_forced\":1}}");
        openHome("我的");
        // the installed build changes nothing on the page: a fixed time for the server's answer
        Host.run(1500);
        assertFalse(Host.texts().contains("RELX 1.0"));
    }
}
