/*
 * Opens the comment list for post 11 as a logged-in user with the list and insert answers stubbed,
 * and checks that both comments are shown. It then opens the reply box and taps send twice. The
 * first tap, with nothing typed, must leave no insertPostComment request in the backend log; the
 * second, after typing, must send the text.
 */
package com.zenvelix.social.ui.commentlist;

import static com.cynolio.relx.relx.host.Host.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class CommentListActivityTest {

    @Test
    public void listsCommentsAndSendsOnlyNonEmptyComment() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        // Token and user id are set before navigation so the page's requests go out as a logged-in
        // user.
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.answer("/getPostCommentList", "{\"code\":\"200\",\"msg\":\"ok\",\"totalPage\":1,\"totalRecord\":2,\"data\":["
                + "{\"id\":1,\"username\":\"Ann\",\"content\":\"Nice one\",\"commentList\":[]},{\"id\":2,\"username\":\"Bob\",\"content\":\"Agreed\",\"commentList\":[]}]}");
        Host.answer("/insertPostComment", "{\"need_tip\":false}");

        ARouter.getInstance().build("/social/commentList").withString("id", "11").withString("mPostUserId", "7")
                .navigation(RuntimeEnvironment.getApplication());
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Agreed"), 10000));
        Activity page = Host.current();
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Nice one") && texts.contains("Agreed"));

        page.findViewById(R.id.tv_public_comment).performClick();
        assertTrue(Host.runUntil(() -> find(R.id.tv_public) != null, 5000));
        find(R.id.tv_public).performClick();
        // A fixed 300 ms run instead of a wait: a request that never happens gives no event to
        // wait for, so the loop only allows time for any send to reach the log.
        Host.run(300);
        assertFalse("empty comment is not sent", Host.backendLog().contains("/insertPostComment"));

        ((EditText) find(R.id.et_public_comment)).setText("My reply");
        find(R.id.tv_public).performClick();
        Host.runUntil(() -> Host.backendLog().contains("My reply"), 10000);
        assertTrue(Host.backendLog().contains("/insertPostComment"));
        assertTrue(Host.backendLog().contains("My reply"));
    }

}
