package com.zenvelix.social.ui.socialdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostCommentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class SocialDetailActivityTest {

    @Test
    public void detailShowsPostAndCommentsAndLikeReachesServer() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.answer("/selectPostsInfoById/v2", "{\"id\":11,\"userId\":7,\"username\":\"Cat\",\"content\":\"Detail body\",\"likeNum\":5}");
        Host.answer("/getPostCommentList", "{\"code\":\"200\",\"msg\":\"ok\",\"totalPage\":1,\"totalRecord\":2,\"data\":["
                + "{\"id\":1,\"username\":\"Ann\",\"content\":\"Nice one\",\"commentList\":[]},{\"id\":2,\"username\":\"Bob\",\"content\":\"Agreed\",\"commentList\":[]}]}");
        Host.answer("/community/posts/related-recommendations", "{\"list\":[{\"id\":12,\"username\":\"Dan\",\"content\":\"Related one\"},"
                + "{\"id\":13,\"username\":\"Eve\",\"content\":\"Related two\"}]}");

        ARouter.getInstance().build("/social/dynamicDetailPage").withString("id", "11")
                .navigation(RuntimeEnvironment.getApplication());
        Activity page = Host.run(1500);

        assertTrue(page instanceof SocialDetailActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Detail body"));
        RecyclerView comments = page.findViewById(R.id.rv_view);
        List<PostCommentEntity> rows = ((SocialDetailCommentAdapter) comments.getAdapter()).getData();
        assertEquals(2, rows.size());
        assertEquals("Agreed", rows.get(1).getContent());

        page.findViewById(R.id.llyt_like).performClick();
        Host.run(1000);
        assertTrue(Host.backendLog().contains("/updateIsStatus"));
        assertEquals("6", ((SocialDetailActivity) page).mTvLike.getText().toString());
    }
}
