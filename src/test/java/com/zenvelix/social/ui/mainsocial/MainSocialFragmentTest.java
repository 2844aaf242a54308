package com.zenvelix.social.ui.mainsocial;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.MainActivity;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class MainSocialFragmentTest {

    @Test
    public void socialTabShowsRecommendedPostsFromTheServer() throws Exception {
        Host.answer("v1/config/base", "null");
        Host.answer("red_packet/v2", "null");
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.answer("/v2/community/posts", "[{\"id\":1,\"username\":\"Ann\",\"content\":\"First post\",\"likeNum\":3},"
                + "{\"id\":2,\"username\":\"Bob\",\"title\":\"Second post\",\"likeNum\":12000}]");
        Host.answer("/search/hot/words", "[{\"name\":\"mint\"}]");

        ARouter.getInstance().build("/home/homePage").withString("index", "PAGE_SOCIAL")
                .navigation(RuntimeEnvironment.getApplication());
        Host.run(2000);

        assertTrue(Host.current() instanceof MainActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("First post") && texts.contains("Second post"));
        assertTrue(texts, texts.contains("1w+"));
        assertTrue(texts, texts.contains(Host.current().getString(R.string.social_main_tab_follow)));
        assertTrue(texts, texts.contains("mint"));
        assertTrue(Host.backendLog().contains("tabId=1"));
    }
}
