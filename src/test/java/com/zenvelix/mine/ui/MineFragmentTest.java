/*
 * Checks the member tab of the home page for a logged-in user: the home page's side calls are
 * stubbed empty, the user info is stubbed, the token and user id are set after init, and the page
 * is routed to with the user tab selected. The test then checks the profile text and that three
 * views lie inside the window with a real height.
 */
package com.zenvelix.mine.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.MainActivity;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class MineFragmentTest {

    /** A logged-in member's tab shows the profile the server returns (name, level, medals, follow and fan counts) on screen. */
    @Test
    public void showsTheMembersProfileFromTheServer() throws Exception {
        // the user allowed what the pages ask for earlier
        Host.allowPermissions();
        // The config, red packet and popup calls get a literal null body and the banner call an
        // empty list, so these calls have empty answers while the tab loads.
        Host.answer("v1/config/base", "null");
        Host.answer("red_packet/v2", "null");
        Host.answer("popup/v2", "null");
        Host.answer("my-page-banner", "[]");
        Host.answer("v1/user-info", "{\"nickName\":\"Neo\",\"level\":\"7\",\"medalCount\":3,\"followNum\":\"12\","
                + "\"beFollowedNum\":\"34\",\"postsNum\":\"5\",\"authenticationStatus\":1}");
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        // Token and user id are set after the init stages, so the user counts as logged in when
        // the tab loads.
        LoginManager.getInstance().setToken("tk-39");
        LoginManager.getInstance().setUserId("39");

        // The index extra PAGE_USER opens MainActivity on the member tab.
        ARouter.getInstance().build("/home/homePage").withString("index", "PAGE_USER")
                .navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof MainActivity && Host.texts().contains("Neo"), 10000);

        String texts = Host.texts();
        // The medal count 3 is expected inside the label 勋章3枚, and followNum 12 and beFollowedNum
        // 34 as plain numbers.
        assertTrue(texts, texts.contains("Neo") && texts.contains("勋章3枚") && texts.contains("12") && texts.contains("34"));
        assertTrue(Host.backendLog().contains("GET /v1/user-info"));
        // name, fans and the settings entry lie inside the window, each with a size
        View window = Host.current().getWindow().getDecorView();
        for (int id : new int[]{R.id.tv_name, R.id.tv_fans_number, R.id.llyt_app_setting}) {
            View v = Host.find(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // The view's bottom, its window top plus its height, must not pass the window's
            // height; for example a view at 1800 with height 60 needs a window at least 1860 tall.
            assertTrue(v.getHeight() > 0 && at[1] + v.getHeight() <= window.getHeight());
        }
    }
}
