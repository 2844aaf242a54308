/*
 * Opens the favourites page and the subscriptions page through ARouter as logged-in user 5, with
 * their endpoints stubbed, and checks that the posts and topics appear as text. The favourites
 * test also needs at least two rows inside the list and both lists fetched as page 1 of size 10.
 * The subscriptions test checks topic names, hot post texts and a label built from commentCount 3.
 */
package com.zenvelix.social.ui.enjoy;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.subscribe.SubscribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class EnjoyActivityTest {

    @Before
    public void start() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        // The router context is reset after initialisation and before any navigation, so the pages
        // open on this test's app.
        Host.resetRouterContext();
        LoginManager.getInstance().setToken("tok");
        LoginManager.getInstance().setUserId("5");
    }

    /**
     * Fails on the first missing string and prints the whole screen text, so the failure shows
     * what was there instead.
     */
    private static void assertShown(String... shown) {
        String texts = Host.texts();
        for (String s : shown) {
            assertTrue(s + " in\n" + texts, texts.contains(s));
        }
    }

    @Test
    public void favouritesAndLikesListTheirPosts() throws Exception {
        Host.answer("user-center/posts/favorites", "[{\"id\":11,\"username\":\"Ann\",\"title\":\"Kept post one\"},"
                + "{\"id\":12,\"username\":\"Bob\",\"title\":\"Kept post two\"}]");
        Host.answer("user-center/posts/likes", "[{\"id\":13,\"username\":\"Cat\",\"title\":\"Liked post one\"},"
                + "{\"id\":14,\"username\":\"Dan\",\"title\":\"Liked post two\"}]");
        ARouter.getInstance().build("/user/myFavorate").navigation(RuntimeEnvironment.getApplication());
        // Waits for the last item of both lists, since favourites and likes come from separate
        // requests; the wait's result is not asserted, and the checks below report which part is
        // missing.
        Host.runUntil(() -> Host.current() instanceof EnjoyActivity
                && Host.texts().contains("Kept post two") && Host.texts().contains("Liked post two"), 10000);
        assertTrue(Host.current() instanceof EnjoyActivity);
        assertShown("Kept post one", "Kept post two", "Liked post one", "Liked post two");
        OnScreen.assertRows((RecyclerView) Host.find(R.id.rv_view), 2);
        String log = Host.backendLog();
        assertTrue(log, log.contains("GET /user-center/posts/favorites?page_no=1&page_size=10"));
        assertTrue(log, log.contains("GET /user-center/posts/likes?page_no=1&page_size=10"));
    }

    @Test
    public void subscriptionsListTheTopicsAndHotPosts() throws Exception {
        Host.answer("user-center/posts/label/subscriptions", "{\"subscriptions\":[{\"id\":1,\"name\":\"Mint club\",\"posts_count\":4},"
                + "{\"id\":2,\"name\":\"Night rides\",\"posts_count\":9}]}");
        Host.answer("v2/community/posts/hot", "[{\"id\":31,\"content\":\"Best pods this week\",\"commentCount\":3},"
                + "{\"id\":32,\"content\":\"Battery tips\",\"commentCount\":5}]");
        ARouter.getInstance().build("/user/mySubscribe").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof SubscribeActivity
                && Host.texts().contains("Night rides") && Host.texts().contains("Battery tips"), 10000);
        assertTrue(Host.current() instanceof SubscribeActivity);
        assertShown("Mint club", "Night rides", "Best pods this week", "Battery tips", "3人回复");
    }
}
