/*
 * Checks that a system notice opened by id is fetched and shown with its sender, its HTML content
 * as plain text and its formatted time. The stub is set after the init stages but before the page
 * is routed to.
 */
package com.zenvelix.message.ui.notify.details;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.DateFormatter;

@RunWith(HostRunner.class)
public class NotifyDetailsActivityTest {

    /** A notice opened by id is fetched from the server and shown: sender, HTML content as text, time. */
    @Test
    public void showsTheNoticeOfTheGivenId() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        // The content holds a bold tag, so the page must render it as HTML and not show the tags
        // as text.
        Host.answer("notice-center/system/88", "{\"id\":88,\"business_text\":\"System\",\"content\":\"<b>Rules</b> changed\",\"create_time\":\"1700000000000\"}");

        ARouter.getInstance().build("/msg/messageDetailPage").withString("id", "88").navigation(RuntimeEnvironment.getApplication());
        // "Rules changed" only matches once the tags are gone, so this wait also proves the HTML
        // was rendered.
        Host.runUntil(() -> Host.current() instanceof NotifyDetailsActivity && Host.texts().contains("Rules changed"), 10000);
        assertTrue(Host.current() instanceof NotifyDetailsActivity);

        String texts = Host.texts();
        assertTrue(texts, texts.contains("System") && texts.contains("Rules changed")
                && texts.contains(DateFormatter.formatTime(1700000000000L)));
        assertTrue(Host.backendLog().contains("GET /notice-center/system/88"));
    }
}
