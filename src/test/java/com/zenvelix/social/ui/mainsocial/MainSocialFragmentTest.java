package com.zenvelix.social.ui.mainsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.MainActivity;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class MainSocialFragmentTest {

    private static void openSocialTab() throws Exception {
        Host.answer("v1/config/base", "null");
        Host.answer("red_packet/v2", "null");
        AppInitializer.getInstance().initFirstStage();
        // ARouter keeps the context of its first init; each test has a new Application.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(MainSocialFragmentTest.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.answer("/v2/community/posts", "[{\"id\":1,\"username\":\"Ann\",\"content\":\"First post\",\"likeNum\":3},"
                + "{\"id\":2,\"username\":\"Bob\",\"title\":\"Second post\",\"likeNum\":12000}]");
        Host.answer("/search/hot/words", "[{\"name\":\"mint\"}]");

        ARouter.getInstance().build("/home/homePage").withString("index", "PAGE_SOCIAL")
                .navigation(RuntimeEnvironment.getApplication());
        Host.run(2000);
    }

    @Test
    public void socialTabShowsRecommendedPostsFromTheServer() throws Exception {
        openSocialTab();

        assertTrue(Host.current() instanceof MainActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("First post") && texts.contains("Second post"));
        assertTrue(texts, texts.contains("1w+"));
        assertTrue(texts, texts.contains(Host.current().getString(R.string.social_main_tab_follow)));
        assertTrue(texts, texts.contains("mint"));
        assertTrue(Host.backendLog().contains("tabId=1"));
    }

    @Test
    public void socialTabLoadsTheUsersInfo() throws Exception {
        Host.answer("/v2/config/community/operational-location", "{\"type\":3}");
        Host.answer("/v1/user-info", "{\"nickName\":\"Ann\"}");
        openSocialTab();

        assertTrue(Host.runUntil(() -> "Ann".equals(LoginManager.getInstance().getNickName()), 5000));
        ImageView task = (ImageView) Host.find(R.id.iv_task);
        assertEquals(R.mipmap.social_welfare_icon, Shadows.shadowOf(task.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void oneLikeAddsOne() throws Exception {
        openSocialTab();
        View item = Host.find(R.id.ll_like);
        while (Host.row(item, "First post") == null) {
            item = (View) item.getParent();
        }
        View row = item;
        assertTrue(Host.row(row, "3") != null);

        row.findViewById(R.id.ll_like).performClick();
        assertTrue(Host.runUntil(() -> Host.row(row, "3") == null, 5000));
        assertTrue(Host.screen(), Host.row(row, "4") != null);
        assertTrue(Host.backendLog().contains("updateIsStatus"));
    }
}
