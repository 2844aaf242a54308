/*
 * Drives the post detail page against canned backend answers. Each test runs the app's first init
 * stage and sets a token and user id, registers JSON answers by request path with Host.answer,
 * opens the page through ARouter, and waits with Host.runUntil until the post's text renders. The
 * first test checks that the page's controls are shown, that like, collect and comment reach the
 * backend, that the list footer reports the total comment count, and that tapping the image opens
 * the photo viewer. The second test finishes the page while a video post is still preparing and
 * checks that the video view ends up stopped.
 */
package com.zenvelix.social.ui.socialdetail;

import static com.zenvelix.social.OnScreen.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVideoView;


import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class SocialDetailActivityTest {

    @Test
    public void detailShowsPostAndCommentsAndItsControlsWork() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        // The post carries one image, so the page has an iv_image to show and tap later, and its
        // likeNum of 5 is the base that the like tap must raise to 6.
        Host.answer("/selectPostsInfoById/v2", "{\"id\":11,\"userId\":7,\"username\":\"Cat\",\"content\":\"Detail body\",\"likeNum\":5,"
                + "\"postInfoImgForms\":[{\"img\":\"http://127.0.0.1:1/a.png\",\"width\":\"300\",\"height\":\"200\"}]}");
        // a first page of 2 of the post's 7 comments
        Host.answer("/getPostCommentList", "{\"code\":\"200\",\"msg\":\"ok\",\"totalPage\":4,\"totalRecord\":7,\"data\":["
                + "{\"id\":1,\"username\":\"Ann\",\"content\":\"Nice one\",\"commentList\":[]},{\"id\":2,\"username\":\"Bob\",\"content\":\"Agreed\",\"commentList\":[]}]}");
        Host.answer("/community/posts/related-recommendations", "{\"list\":[{\"id\":12,\"username\":\"Dan\",\"content\":\"Related one\"}]}");

        ARouter.getInstance().build("/social/dynamicDetailPage").withString("id", "11")
                .navigation(RuntimeEnvironment.getApplication());
        // The screen dump is the failure message, so a timeout reports what did render instead of
        // the post body.
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Detail body"), 10000));
        Activity page = Host.current();
        assertTrue(page instanceof SocialDetailActivity);
        // Each of these controls must be on screen once the body has rendered.
        for (int id : new int[]{R.id.iv_back, R.id.iv_right, R.id.llyt_like, R.id.llyt_collect, R.id.rl_public_comment, R.id.iv_image}) {
            assertShown(page.findViewById(id));
        }

        page.findViewById(R.id.llyt_like).performClick();
        // This waits for both the request and the counter, because the label may change after the
        // request is logged; the result of runUntil is not checked, so the two asserts below do
        // the checking.
        Host.runUntil(() -> Host.backendLog().contains("/updateIsStatus")
                && "6".equals(((SocialDetailActivity) page).mTvLike.getText().toString()), 10000);
        assertTrue(Host.backendLog().contains("/updateIsStatus"));
        assertEquals("6", ((SocialDetailActivity) page).mTvLike.getText().toString());
        // like and collect take a tap only half a second after the last one (ClickThrottle)
        Host.run(600);
        // The 600 ms pause above lets this tap past the half-second throttle that follows the like
        // tap.
        page.findViewById(R.id.llyt_collect).performClick();
        Host.runUntil(() -> Host.backendLog().contains("/community/posts/favorite"), 10000);
        page.findViewById(R.id.rl_public_comment).performClick();
        Host.runUntil(() -> Host.find(R.id.et_public_comment) != null, 5000);
        EditText input = (EditText) Host.find(R.id.et_public_comment);
        assertShown(input);
        input.setText("Me too");
        Host.find(R.id.tv_public).performClick();
        // The typed text shows up in the backend log as part of the comment request, so its
        // presence marks the send as done.
        Host.runUntil(() -> Host.backendLog().contains("Me too"), 10000);
        String log = Host.backendLog();
        assertTrue(log, log.contains("/community/posts/favorite") && log.contains("/insertPostComment") && log.contains("Me too"));

        // the footer offers all 7 comments below the 2 shown
        RecyclerView list = page.findViewById(R.id.rv_view);
        // RecyclerView only binds rows near the viewport, so a large scroll is needed before the
        // footer view exists and Host.find can return it.
        list.scrollBy(0, 5000);
        Host.runUntil(() -> Host.find(R.id.tv_commit_num) != null, 5000);
        TextView all = (TextView) Host.find(R.id.tv_commit_num);
        assertShown(all);
        // The 7 comes from totalRecord in the comment-list answer, not from the two rows in data.
        assertTrue(all.getText().toString(), all.getText().toString().contains("7"));

        // Scrolling back rebinds the header row. The wait covers both the view coming back and it
        // being shown, because a recycled view can exist before it is visible.
        list.scrollToPosition(0);
        Host.runUntil(() -> page.findViewById(R.id.iv_image) != null && page.findViewById(R.id.iv_image).isShown(), 5000);
        page.findViewById(R.id.iv_image).performClick();
        assertTrue(Host.runUntil(() -> Host.current() instanceof PhotoViewActivity, 10000));
    }

    @Test
    public void leavingAVideoPostBeforeItPlaysReleasesThePlayer() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        // A videoUrl with no images makes the page show the video player instead of an image.
        Host.answer("/selectPostsInfoById/v2", "{\"id\":11,\"userId\":7,\"username\":\"Cat\",\"content\":\"Video body\","
                + "\"videoUrl\":\"http://127.0.0.1:1/v.mp4\"}");
        // Empty comment and recommendation answers keep the page from rendering any other rows.
        Host.answer("/getPostCommentList", "{\"code\":\"200\",\"msg\":\"ok\",\"totalPage\":0,\"totalRecord\":0,\"data\":[]}");
        Host.answer("/community/posts/related-recommendations", "{\"list\":[]}");

        ARouter.getInstance().build("/social/dynamicDetailPage").withString("id", "11")
                .navigation(RuntimeEnvironment.getApplication());
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Video body"), 10000));
        Activity page = Host.current();
        StandardGSYVideoPlayer player = page.findViewById(R.id.detail_player);
        assertShown(player);
        // The player's first child is taken as a VideoView, so Robolectric's ShadowVideoView can
        // report its playback state.
        VideoView video = (VideoView) player.getChildAt(0);

        // the user goes back while the video is still preparing
        page.finish();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
        // The shadow reports STOP only after playback was stopped, so this fails if the destroyed
        // page left the player preparing.
        assertEquals(ShadowVideoView.STOP, Shadows.shadowOf(video).getCurrentVideoState());
    }

}
