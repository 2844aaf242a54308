/*
 * Opens the taste evaluation and product evaluation pages. It checks that the taste page loads
 * series and flavours, and that both pages publish what the user enters. start stubs two series
 * and two flavours of series s1 and must run before a page opens. publish fills whichever page is
 * current: it attaches a photo, sets every rating bar and picks a reason label, then waits for the
 * page to finish. rate walks the view tree recursively, and clickText taps the matching labels.
 */
package com.zenvelix.social.ui.publishsocial;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.willy.ratingbar.BaseRatingBar;
import com.zenvelix.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.AppInitializer;
import unnamed.AppSpCache;
import unnamed.LoginManager;
import unnamed.RouteNavigator2;

/** The taste and the product evaluation pages: what they load, and a publish with the user's input. */
@RunWith(HostRunner.class)
public class PublishTasteEvaluationActivityTest {

    private static void start() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.resetRouterContext();
        Host.answer("/community/posts/series", "[{\"id\":\"s1\",\"dimension_name\":\"Classic series\"},"
                + "{\"id\":\"s2\",\"dimension_name\":\"Ice series\"}]");
        Host.answer("/community/posts/ammunitions", "[{\"id\":\"a1\",\"name\":\"Mint\",\"series_id\":\"s1\"},"
                + "{\"id\":\"a2\",\"name\":\"Mango\",\"series_id\":\"s1\"}]");
    }

    @Test
    public void tastePageLoadsSeriesAndTheirFlavours() throws Exception {
        start();
        RouteNavigator2.openIssueTastePage();
        Host.runUntil(() -> Host.texts().contains("Mint"), 10000);
        Activity page = Host.current();

        assertTrue(page instanceof PublishTasteEvaluationActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Classic series") && texts.contains("Mint"));
        assertTrue(Host.backendLog().contains("/community/posts/ammunitions"));
    }

    @Test
    public void aTasteAndAProductEvaluationPublishWithTheUsersInputAndClose() throws Exception {
        start();
        // Reasons are seeded in the cached preferences before the pages open; publish waits for
        // each reason's text, so the pages are expected to draw their labels from this cache.
        AppSpCache.setRecommendTasteReasons(Arrays.asList("Fresh"));
        AppSpCache.setRecommendReasons(Arrays.asList("Sturdy"));
        Host.answer("/community/rods", "[{\"id\":\"r1\",\"name\":\"Rod one\"}]");
        Host.answer("/v1/image/upload", "{\"img_urls\":[\"http://img/1.jpg\"]}");
        Host.answer("/v3/community/posts", "{\"need_tips\":false,\"need_send\":false}");

        RouteNavigator2.openIssueTastePage();
        // The two pages are published one after another; the log must then hold both texts and the
        // product page's rod r1.
        publish(R.id.et_taste_content, "Cool and sweet", "Fresh");
        RouteNavigator2.openIssueProductPage();
        publish(R.id.et_product_content, "Holds well", "Sturdy");

        String log = Host.backendLog();
        assertTrue(log, log.contains("Cool and sweet") && log.contains("Holds well") && log.contains("r1"));
    }

    /** Fills in the page that opened (text, a photo, every rating, a reason), publishes, and waits for it to close. */
    private static void publish(int contentId, String content, String reason) throws Exception {
        // Waits for both the content box and the reason label, since the label is what clickText
        // taps later.
        assertTrue(Host.runUntil(() -> Host.find(contentId) != null && Host.texts().contains(reason), 10000));
        Activity page = Host.current();
        ((EditText) page.findViewById(contentId)).setText(content);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(media));
        // The result handler is called on the concrete class of the current page, taste or
        // product, with the same picked list and request code 188.
        if (page instanceof PublishTasteEvaluationActivity) {
            ((PublishTasteEvaluationActivity) page).onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        } else {
            ((PublishProductEvaluationActivity) page).onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        }
        // the flavour (device) list loads after the page opens and resets the dimensions: rate them after it
        String loaded = page instanceof PublishTasteEvaluationActivity ? "Mint" : "Rod one";
        assertTrue(Host.runUntil(() -> Host.texts().contains(loaded), 10000));
        // Rating starts from the decor view, so bars anywhere in the page's window are set.
        rate(page.getWindow().getDecorView());
        clickText(page.findViewById(R.id.view_label), reason);

        View button = page.findViewById(R.id.tv_btn);
        // The wait's result is ignored; the next assertion repeats the check and prints the screen
        // dump if the button stays disabled.
        Host.runUntil(button::isEnabled, 5000);
        assertTrue(Host.screen(), button.isEnabled());
        button.performClick();
        assertTrue(Host.screen(), Host.runUntil(page::isFinishing, 10000));
    }

    /**
     * Sets every BaseRatingBar in the subtree to 4, depth first; a bar that is itself a ViewGroup
     * still has its children visited.
     */
    private static void rate(View v) {
        if (v instanceof BaseRatingBar) {
            ((BaseRatingBar) v).setRating(4);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            rate(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * Clicks every direct child whose text equals the given text, not only the first. Each child
     * must be a TextView or the cast fails, and no match means no click and no error.
     */
    private static void clickText(View labels, String text) {
        for (int i = 0; i < ((ViewGroup) labels).getChildCount(); i++) {
            if (text.equals(((android.widget.TextView) ((ViewGroup) labels).getChildAt(i)).getText().toString())) {
                ((ViewGroup) labels).getChildAt(i).performClick();
            }
        }
    }
}
