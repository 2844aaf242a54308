/*
 * Checks the ban notice detail page for a reported comment: it stubs the v3 system notice endpoint
 * for id 91, routes to the page with that id and checks the notice, comment, source title and
 * text, the formatted time and that the second picture view is gone.
 */
package com.zenvelix.message.ui.notify.ban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.DateFormatter;

@RunWith(HostRunner.class)
public class NotifyBanDetailsActivityTest {

    /** A reported comment (type 2) shows the notice, the comment line and the reported post's title and text. */
    @Test
    public void showsTheReportedCommentOfTheGivenId() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        // reportType 2 marks a reported comment, so the page is expected to show the comment line
        // and the source title and text.
        Host.answer("notice-center/v3/system/91", "{\"id\":91,\"business_text\":\"Moderation\",\"content\":\"Your comment was removed\","
                + "\"reportType\":2,\"commentContent\":\"rude words\",\"sourceTitle\":\"Mint review\","
                + "\"source_content\":\"Fresh taste\",\"create_time\":\"1700000000000\"}");

        // The id goes as a string extra and must appear in the request path, as the log check at
        // the end asserts.
        ARouter.getInstance().build("/msg/messageBanDetailPage").withString("id", "91").navigation(RuntimeEnvironment.getApplication());
        // Mint review is among the last fields filled, so waiting for it means the reply has been
        // shown.
        Host.runUntil(() -> Host.current() instanceof NotifyBanDetailsActivity && Host.texts().contains("Mint review"), 10000);

        String texts = Host.texts();
        for (String s : new String[]{"Moderation", "Your comment was removed", "rude words", "Mint review", "Fresh taste",
                DateFormatter.formatTime(1700000000000L)}) {
            assertTrue(texts, texts.contains(s));
        }
        // The reply carries no picture, and the second picture view is expected GONE, not
        // INVISIBLE.
        assertEquals(View.GONE, Host.current().findViewById(R.id.iv_details_pic2).getVisibility());
        assertTrue(Host.backendLog().contains("GET /notice-center/v3/system/91"));
    }
}
