package com.zenvelix.social.ui.topicsquare;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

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
        Host.answer("/community/topic-square/subscribe/topics", "[{\"tag_id\":\"1\",\"topic_title\":\"Mint lovers\"},"
                + "{\"tag_id\":\"2\",\"topic_title\":\"Night owls\"}]");
        Host.answer("/v2/community/posts/hot", "[{\"id\":9,\"content\":\"Hot take one\",\"commentCount\":4},"
                + "{\"id\":10,\"content\":\"Hot take two\",\"commentCount\":1}]");

        ARouter.getInstance().build("/social/topicSquare").navigation(RuntimeEnvironment.getApplication());
        Activity page = Host.run(2000);

        assertTrue(page instanceof TopicSquareActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Mint lovers") && texts.contains("Night owls"));
        assertTrue(texts, texts.contains("Hot take one") && texts.contains("Hot take two"));
    }
}
