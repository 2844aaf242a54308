/*
 * Drives two social list pages through the router and checks what they draw. Each test initialises
 * the app's first stage, sets a login token and stubs the posts endpoint with two posts. It then
 * navigates and waits up to ten seconds for the second post's text. Finally it asserts the page
 * class and that the list shows exactly two rows.
 */
package com.zenvelix.social.ui.labelsocial;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.tastesocial.TaskSocialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class LabelSocialActivityTest {

    @Test
    public void labelPageListsThePostsOfItsLabel() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.answer("/v2/community/posts", "[{\"id\":1,\"username\":\"Ann\",\"content\":\"Mint is cool\"},"
                + "{\"id\":2,\"username\":\"Bob\",\"content\":\"Mango all day\"}]");

        // The id 5 given to the route is expected to reach the posts request; the backend log
        // check at the end looks for it as Id=5.
        ARouter.getInstance().build("/social/tagDynamicPage").withString("id", "5").withString("name", "Flavours")
                .navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.texts().contains("Mango all day"), 10000);
        Activity page = Host.current();

        assertTrue(page instanceof LabelSocialActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Mint is cool") && texts.contains("Mango all day"));
        OnScreen.assertRows((RecyclerView) Host.find(R.id.recycle_view), 2);
        assertTrue(Host.backendLog().contains("Id=5"));
    }

    @Test
    public void tasteFeedListsItsPostsOnScreen() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        Host.answer("/v2/community/posts", "[{\"id\":1,\"username\":\"Ann\",\"content\":\"Mint review\"},"
                + "{\"id\":2,\"username\":\"Bob\",\"content\":\"Mango review\"}]");

        ARouter.getInstance().build("/social/tasteListPage").navigation(RuntimeEnvironment.getApplication());
        // Waits for both the page class and the later post's text, so the assertions below run
        // only once that page has drawn its list.
        Host.runUntil(() -> Host.current() instanceof TaskSocialActivity && Host.texts().contains("Mango review"), 10000);
        assertTrue(Host.current() instanceof TaskSocialActivity);
        OnScreen.assertRows((RecyclerView) Host.find(R.id.recycle_view), 2);
    }
}
