/*
 * Checks that tapping "see more" on the subscriptions page, when the hot-discussion request
 * answers an empty list, leaves the user logged in. A token, a user id and the login flag are set
 * first, and after the tap the login manager is queried once half a second of run time has passed.
 */
package com.zenvelix.social.ui.subscribe;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.LoginManager;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class SubscribeActivityTest {

    @Test
    public void seeMoreUnderNoHotDiscussionsKeepsTheUserLoggedIn() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        UserPrefs.setLogin(true);
        // An empty array is the case under test: no hot discussions to show.
        Host.answer("/v2/community/posts/hot", "[]");

        ARouter.getInstance().build("/user/mySubscribe").navigation(RuntimeEnvironment.getApplication());
        assertTrue(Host.runUntil(() -> Host.current() instanceof SubscribeActivity && Host.find(R.id.tv_see_more) != null, 10000));
        Host.tap(Host.find(R.id.tv_see_more));
        // Gives any work started by the tap half a second to run before the login state is read.
        Host.run(500);
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }
}
