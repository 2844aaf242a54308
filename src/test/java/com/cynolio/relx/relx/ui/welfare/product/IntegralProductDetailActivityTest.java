/*
 * Opens the product detail page by route with a type and a goods address. It checks the title for
 * each type and whether a web view loads the address the server returns. The page asks the server
 * for a logged-in address, passing the goods address as the redirect parameter, and loads the
 * answer. A refused request leaves no web view.
 */
package com.cynolio.relx.relx.ui.welfare.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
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
public class IntegralProductDetailActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /**
     * Depth-first search for the first WebView under v, returning v itself if it is one. It
     * returns null when the tree holds none, which the tests use both to wait and to assert
     * absence.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private Context open(String type) {
        Context app = RuntimeEnvironment.getApplication();
        // type selects the title, 0 for the product title and 1 for the order title in these
        // tests. url is the goods address the page passes to the server.
        ARouter.getInstance().build("/integral/productDetail").withString("type", type)
                .withString("url", "https://mall.example/goods/7").navigation(app);
        Host.runUntil(() -> Host.current() instanceof IntegralProductDetailActivity, 10000);
        assertEquals(IntegralProductDetailActivity.class, Host.current().getClass());
        // The application is returned so tests can read the expected title strings from its
        // resources.
        return app;
    }

    @Test
    public void productPageLoadsTheLoggedInAddressFromTheServer() throws Exception {
        // The answer is a JSON string, the address the web view must load.
        Host.answer("autologinUrl", "\"https://mall.example/goods/7?session=abc\"");
        Context app = open("0");
        // Waits until a WebView exists under fl_content and has been given a URL.
        Host.runUntil(() -> webView(Host.current().findViewById(R.id.fl_content)) != null
                && Shadows.shadowOf(webView(Host.current().findViewById(R.id.fl_content))).getLastLoadedUrl() != null, 10000);
        assertTrue(Host.texts().contains(app.getString(R.string.integtal_product_detail_title)));
        // The goods address reaches the request URL-encoded, with colons as %3A and slashes as
        // %2F.
        assertTrue(Host.backendLog().contains("GET /autologinUrl?redirect=https%3A%2F%2Fmall.example%2Fgoods%2F7"));
        WebView web = webView(Host.current().findViewById(R.id.fl_content));
        assertEquals("https://mall.example/goods/7?session=abc", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void orderDetailTitleAndNoPageWhenTheServerRefuses() throws Exception {
        // An error envelope with msg expired makes the server refuse the logged-in address.
        Host.answer("autologinUrl", "{\"code\":\"500\",\"msg\":\"expired\",\"data\":null}");
        Context app = open("1");
        // the refusal changes nothing on the page: a fixed time for its answer to come
        Host.run(1500);
        assertTrue(Host.texts().contains(app.getString(R.string.integtal_order_detail_title)));
        // No WebView is created under fl_content when the request is refused.
        assertNull(webView(Host.current().findViewById(R.id.fl_content)));
    }
}
