/*
 * Drives the post-publishing page through the router. One test leaves a half-written post and
 * checks that the draft comes back on the next visit. The other attaches a photo, publishes, and
 * checks the upload and post requests. openIssuePage waits until the publishing page is current
 * and not finishing, so a closing instance from an earlier step is never returned.
 */
package com.zenvelix.social.ui.publishsocial;

import static com.cynolio.relx.relx.host.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.R;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class PublishSocialActivityTest {

    private static Activity openIssuePage() {
        ARouter.getInstance().build("/social/issuePage").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof PublishSocialActivity && !Host.current().isFinishing(), 10000);
        return Host.current();
    }

    @Test
    public void leavingWithTextSavesADraftThatTheNextVisitReadsBack() {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        // The draft store is opened before the page opens, keyed by the same t1 token set above.
        LoginManager.getDraftDb().openDraft(RuntimeEnvironment.getApplication(), "t1");

        Activity page = openIssuePage();
        assertTrue(page instanceof PublishSocialActivity);
        ((EditText) page.findViewById(R.id.et_content)).setText("Half written post");
        // Going back with text in the box is expected to bring up the tv_save choice, which is
        // waited for before clicking.
        page.onBackPressed();
        assertTrue(Host.runUntil(() -> find(R.id.tv_save) != null, 5000));
        find(R.id.tv_save).performClick();
        // the draft's success dialog closes itself after a second, and the page with it
        assertTrue(Host.runUntil(page::isFinishing, 10000));

        Activity again = openIssuePage();
        // A new instance is required, so the text in its box can only come from the saved draft
        // and not from the old page's view.
        assertTrue(again != page);
        assertEquals("Half written post", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void aPostWithTextAndAPhotoUploadsItPublishesAndClosesThePage() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.answer("/v1/image/upload", "{\"img_urls\":[\"http://img/1.jpg\"]}");
        Host.answer("/v3/community/posts", "{\"need_tips\":false,\"need_send\":false}");
        // Writes three bytes to a temporary .jpg and points both the path and the real path of a
        // LocalMedia at it, so the upload has a real file.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());

        Activity page = openIssuePage();
        ((EditText) page.findViewById(R.id.et_content)).setText("My first post");
        ((PublishSocialActivity) page).onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The photo reaches the page as a picker result with request code 188 before publishing.
        // The log is then expected to hold the upload path, the typed text and the URL returned by
        // the stubbed upload.
        page.findViewById(R.id.tv_btn).performClick();

        assertTrue(Host.runUntil(page::isFinishing, 10000));
        String log = Host.backendLog();
        assertTrue(log, log.contains("/v1/image/upload") && log.contains("My first post") && log.contains("http://img/1.jpg"));
    }
}
