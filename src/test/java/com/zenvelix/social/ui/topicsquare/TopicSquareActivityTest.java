/*
 * Opens three topic pages through ARouter with canned answers and checks what they render. The
 * first test waits until the last subscribed topic and the last hot post are on screen, then
 * checks all four texts. The second test counts the rows in the application history list, then
 * opens the discover page and checks its tab strip against the two categories answered.
 */
package com.zenvelix.social.ui.topicsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.topicsquare.discovertopic.DiscoverTopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class TopicSquareActivityTest {

    @Test
    public void squareShowsSubscribedTopicsAndHotPosts() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        // Two subscribed topics, with the snake-case keys that this request answers with.
        Host.answer("/community/topic-square/subscribe/topics", "[{\"tag_id\":\"1\",\"topic_title\":\"Mint lovers\"},"
                + "{\"tag_id\":\"2\",\"topic_title\":\"Night owls\"}]");
        Host.answer("/v2/community/posts/hot", "[{\"id\":9,\"content\":\"Hot take one\",\"commentCount\":4},"
                + "{\"id\":10,\"content\":\"Hot take two\",\"commentCount\":1}]");

        ARouter.getInstance().build("/social/topicSquare").navigation(RuntimeEnvironment.getApplication());
        // Waiting on the last item of each list means both requests have been answered and
        // rendered; the asserts below then report the full text dump if anything is missing.
        Host.runUntil(() -> Host.texts().contains("Night owls") && Host.texts().contains("Hot take two"), 10000);
        Activity page = Host.current();

        assertTrue(page instanceof TopicSquareActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Mint lovers") && texts.contains("Night owls"));
        assertTrue(texts, texts.contains("Hot take one") && texts.contains("Hot take two"));
    }

    @Test
    public void historyAndDiscoverShowTheirRowsAndTabsOnScreen() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        // Only a token is set here, with no user id.
        LoginManager.getInstance().setToken("t1");
        Host.answer("/community/topic-square/topics/apply/history", "[{\"label_name\":\"Night rides\",\"status\":1},"
                + "{\"label_name\":\"Mint club\",\"status\":2}]");
        Host.answer("/community/topic-square/categories", "[{\"id\":\"1\",\"name\":\"Flavours\"},{\"id\":\"2\",\"name\":\"Devices\"}]");

        // The history page is opened first; the discover page is opened over it afterwards.
        ARouter.getInstance().build("/social/topicHistory").navigation(RuntimeEnvironment.getApplication());
        assertTrue(Host.runUntil(() -> Host.texts().contains("Mint club"), 10000));
        // the apply button's header, then the two applications
        OnScreen.assertRows((RecyclerView) Host.find(R.id.recyclerView), 3);

        ARouter.getInstance().build("/social/topicDiscover").navigation(RuntimeEnvironment.getApplication());
        // Waits for both the page switch and the last category label, since the tabs are built
        // from the categories answer.
        assertTrue(Host.runUntil(() -> Host.current() instanceof DiscoverTopicActivity && Host.texts().contains("Devices"), 10000));
        // The tab strip's first child holds one view per tab, so the two answered categories must
        // give two children.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) Host.find(R.id.sl_tab)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        // The second tab must also be on screen, not only present in the view tree.
        OnScreen.assertShown(tabs.getChildAt(1));
    }
}
