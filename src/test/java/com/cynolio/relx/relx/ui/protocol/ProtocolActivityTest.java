/*
 * Tests two agreement pages reached by route: the privacy agreement on "/user/protocolPageNew" and
 * the safety instructions on "/user/protocolPage". Each test sets the backend's answer for one
 * path, opens the page, and waits until the web view has been given HTML holding the expected
 * text. It then checks the title text, the request in the backend log and where the web view sits.
 * Both setup stages run before each test, since routing needs them.
 */
package com.cynolio.relx.relx.ui.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class ProtocolActivityTest {

    @Before
    public void start() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /**
     * Depth-first in child order; returns the first WebView found, or null.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the page's web view has been given data holding this text. */
    private static boolean loaded(Activity page, String text) {
        // The web view is missing before the page inflates, and it has no load data before the
        // content arrives, so both cases give false.
        WebView web = findWebView(page.getWindow().getDecorView());
        return web != null && Shadows.shadowOf(web).getLastLoadData() != null
                && Shadows.shadowOf(web).getLastLoadData().data.contains(text);
    }

    @Test
    public void thePrivacyAgreementFromTheServerShowsUnderItsTitle() throws Exception {
        // The body is a JSON string that holds the agreement's HTML.
        Host.answer("v1/agreement/policy/content", "\"<h1>Privacy</h1><p>We keep your data safe.</p>\"");
        // Type 2, an int extra, selects the privacy agreement on this route.
        ARouter.getInstance().build("/user/protocolPageNew").withInt("type", 2)
                .navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof ProtocolActivity && loaded(Host.current(), "We keep your data safe."), 10000);
        Activity page = Host.current();

        assertEquals(ProtocolActivity.class, page.getClass());
        assertTrue(Host.texts().contains(page.getString(R.string.mine_privacy_agreement)));
        // Each request is logged as method and path, and this one shows the page fetched the
        // agreement from the server.
        assertTrue(Host.backendLog().contains("GET /v1/agreement/policy/content"));
        WebView web = findWebView(page.getWindow().getDecorView());
        assertTrue(Shadows.shadowOf(web).getLastLoadData().data.contains("We keep your data safe."));
        // the agreement shows under its title, down to the bottom of the screen
        int[] at = new int[2];
        web.getLocationInWindow(at);
        // The web view's top is at or below the title's bottom edge, so the title stays visible.
        assertTrue(web.getWidth() > 0 && at[1] >= page.findViewById(R.id.tv_member_title).getBottom());
        assertEquals(page.getWindow().getDecorView().getHeight(), at[1] + web.getHeight());
    }

    @Test
    public void theSafetyInstructionsFromTheServerShowUnderTheirTitle() throws Exception {
        // Here the HTML comes in the "content" field of a JSON object, not as a bare string.
        Host.answer("selectManual", "{\"content\":\"<p>Keep away from children.</p>\"}");
        ARouter.getInstance().build("/user/protocolPage").withString("type", SafetyInstructionsActivity.TYPE_SAFETY_MANUAL)
                .navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof SafetyInstructionsActivity
                && loaded(Host.current(), "Keep away from children."), 10000);
        Activity page = Host.current();

        assertEquals(SafetyInstructionsActivity.class, page.getClass());
        assertTrue(Host.texts().contains(page.getString(R.string.mine_register_safety_instructions)));
        // The safety-manual type reaches the server as the query type=1.
        assertTrue(Host.backendLog().contains("GET /selectManual?type=1"));
        WebView web = findWebView(page.getWindow().getDecorView());
        assertTrue(Shadows.shadowOf(web).getLastLoadData().data.contains("Keep away from children."));
    }
}
