/*
 * Tests the general web page reached through the "/home/webPage" route. Each test opens it with a
 * URL, looks through the view tree for its bridge web view, and works it through the Robolectric
 * shadow. No web engine runs, so page-finished and link events are raised by hand and page
 * messages are sent straight into the bridge's "send" method. The answers are read back from the
 * last JavaScript the view evaluated. The tests cover loading and layout, the title and user-info
 * handlers and which origins get user data, and a URL that is not a link.
 */
package com.cynolio.relx.relx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class CommonWebActivityTest {

    @Before
    public void start() {
        // Runs both setup stages before each test, because routing and the page need the SDKs they
        // start.
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /**
     * Depth-first in child order; returns the first BridgeWebView found, or null when the tree
     * holds none.
     */
    private static BridgeWebView findWebView(View v) {
        if (v instanceof BridgeWebView) {
            return (BridgeWebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BridgeWebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsTheLinkAndAnswersThePagesBridgeCalls() {
        // A URL on the backend that HostRunner started, so it counts as one of the app's own
        // pages.
        String url = System.getProperty("relx.api.base") + "h5/summer";
        ARouter.getInstance().build("/home/webPage").withString("url", url).navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof CommonWebActivity, 10000);
        Activity page = Host.current();
        assertEquals(CommonWebActivity.class, page.getClass());

        BridgeWebView web = findWebView(page.getWindow().getDecorView());
        ShadowWebView shadow = Shadows.shadowOf((WebView) web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // the page shows under the title bar, down to the bottom of the screen
        int[] at = new int[2];
        web.getLocationInWindow(at);
        assertTrue(web.getWidth() > 0 && at[1] > 0);
        // The top offset plus the height equals the decor view's height, so the page reaches the
        // bottom of the screen.
        assertEquals(page.getWindow().getDecorView().getHeight(), at[1] + web.getHeight());

        // the page has loaded and asks, through the bridge, for a title
        shadow.getWebViewClient().onPageFinished(web, url);
        Object bridge = shadow.getJavascriptInterface("AndroidJsBridge");
        // A bridge message names its handler and its data, and a callbackId that the answer must
        // carry back.
        ReflectionHelpers.callInstanceMethod(bridge, "send", ReflectionHelpers.ClassParameter.from(String.class,
                "{\"handlerName\":\"setTitleText\",\"data\":\"Summer Days\",\"callbackId\":\"cb_1\"}"));
        // Waits until both the new title is on screen and an answer naming cb_1 has been
        // evaluated, since the two arrive separately.
        Host.runUntil(() -> Host.texts().contains("Summer Days") && shadow.getLastEvaluatedJavascript() != null
                && shadow.getLastEvaluatedJavascript().contains("cb_1"), 5000);

        assertTrue(Host.texts(), Host.texts().contains("Summer Days"));
        String answer = shadow.getLastEvaluatedJavascript();
        // The answer has to carry the caller's callback id and the code 200.
        assertTrue(answer, answer.contains("cb_1") && answer.contains("200"));

        // a link on the page with a broken escape is followed like any other
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, url + "?off=100%"));
        assertEquals(url + "?off=100%", shadow.getLastLoadedUrl());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheUserInfo() {
        LoginManager.getInstance().setToken("tok-member");
        // relx.web.base is the base URL with its trailing slash removed, so adding "/h5/member"
        // gives exactly one slash.
        String url = System.getProperty("relx.web.base") + "/h5/member";
        ARouter.getInstance().build("/home/webPage").withString("url", url).navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof CommonWebActivity, 10000);
        BridgeWebView web = findWebView(Host.current().getWindow().getDecorView());
        ShadowWebView shadow = Shadows.shadowOf((WebView) web);
        shadow.getWebViewClient().onPageFinished(web, url);
        Object bridge = shadow.getJavascriptInterface("AndroidJsBridge");
        ReflectionHelpers.callInstanceMethod(bridge, "send", ReflectionHelpers.ClassParameter.from(String.class,
                "{\"handlerName\":\"getUserInfo\",\"callbackId\":\"cb_1\"}"));
        // String.valueOf turns a null, before any answer, into "null", so the check cannot throw.
        Host.runUntil(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("cb_1"), 5000);
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("tok-member"));

        // a link on the page to another site is followed; that site gets no user info
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/today"));
        ReflectionHelpers.callInstanceMethod(bridge, "send", ReflectionHelpers.ClassParameter.from(String.class,
                "{\"handlerName\":\"getUserInfo\",\"callbackId\":\"cb_2\"}"));
        Host.runUntil(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("cb_2"), 5000);
        String answer = shadow.getLastEvaluatedJavascript();
        assertFalse(answer, answer.contains("tok-member"));
        // The refusal carries "-1" and no token.
        assertTrue(answer, answer.contains("-1"));
    }

    @Test
    public void aLinkThatIsNoUrlClosesThePage() {
        ARouter.getInstance().build("/home/webPage").withString("url", "not a link")
                .navigation(RuntimeEnvironment.getApplication());
        // The list is empty until the page is created, so it is checked before its first entry is
        // read.
        Host.runUntil(() -> !Host.launched(CommonWebActivity.class).isEmpty()
                && Host.launched(CommonWebActivity.class).get(0).isFinishing(), 10000);
        assertTrue(Host.launched(CommonWebActivity.class).get(0).isFinishing());
    }
}
