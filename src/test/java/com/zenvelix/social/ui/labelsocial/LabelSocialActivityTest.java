package com.zenvelix.social.ui.labelsocial;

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
public class LabelSocialActivityTest {

    @Test
    public void labelPageListsThePostsOfItsLabel() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.answer("/v2/community/posts", "[{\"id\":1,\"username\":\"Ann\",\"content\":\"Mint is cool\"},"
                + "{\"id\":2,\"username\":\"Bob\",\"content\":\"Mango all day\"}]");

        ARouter.getInstance().build("/social/tagDynamicPage").withString("id", "5").withString("name", "Flavours")
                .navigation(RuntimeEnvironment.getApplication());
        Activity page = Host.run(2000);

        assertTrue(page instanceof LabelSocialActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Mint is cool") && texts.contains("Mango all day"));
        assertTrue(Host.backendLog().contains("Id=5"));
    }
}
