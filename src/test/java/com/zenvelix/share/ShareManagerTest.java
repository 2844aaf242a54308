/*
 * Checks the share and WeChat-login code on a host without WeChat, plus the size limit for shared
 * images, after both app initialisation stages have run. The web test opens an invite page,
 * finishes its load by hand and pushes a share message straight into the bridge's JavaScript
 * interface. It then expects the not-installed toast, no share sheet and a reply to the callback
 * id.
 */
package com.zenvelix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.home.CommonWebActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.ShareUtils;

/** WeChat is not installed on the host, so sharing and WeChat login take the code's own not-installed path. */
@RunWith(HostRunner.class)
public class ShareManagerTest {

    @Before
    public void start() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /**
     * Depth-first search that returns the first view of the type, testing the view itself before
     * its children in order, and null when the tree has none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWebPageAskingToShareIsToldWeChatIsMissing() {
        String url = System.getProperty("relx.api.base") + "h5/invite";
        ARouter.getInstance().build("/home/webPage").withString("url", url).navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof CommonWebActivity, 10000);
        Activity page = Host.current();
        BridgeWebView web = find(page.getWindow().getDecorView(), BridgeWebView.class);
        ShadowWebView shadow = Shadows.shadowOf(web);
        // Robolectric's shadow WebView does not load the page, so the client's page-finished step
        // is run by hand before the bridge message is sent.
        shadow.getWebViewClient().onPageFinished(web, url);

        // Sent as the page's script would send it: handlerName share, callbackId cb_7, and data as
        // a JSON string nested inside the JSON, hence the doubled escapes.
        ReflectionHelpers.callInstanceMethod(shadow.getJavascriptInterface("AndroidJsBridge"), "send",
                ReflectionHelpers.ClassParameter.from(String.class, "{\"handlerName\":\"share\",\"callbackId\":\"cb_7\","
                        + "\"data\":\"{\\\"sharePlatform\\\":1,\\\"shareType\\\":3,\\\"title\\\":\\\"Invite\\\",\\\"url\\\":\\\"" + url + "\\\"}\"}"));
        // Waits for both the toast and an evaluated script naming cb_7, the bridge's reply to this
        // call.
        Host.runUntil(() -> ShadowToast.getLatestToast() != null && shadow.getLastEvaluatedJavascript() != null
                && shadow.getLastEvaluatedJavascript().contains("cb_7"), 5000);

        Toast toast = ShadowToast.getLatestToast();
        assertTrue("a toast was shown", toast != null);
        assertEquals("未安装微信", find(toast.getView(), TextView.class).getText().toString());
        for (View root : Host.roots()) {
            // No window root may hold tv_wx, so no share sheet was shown over the page.
            assertEquals("no share sheet", null, root.findViewById(R.id.tv_wx));
        }
        assertTrue(shadow.getLastEvaluatedJavascript().contains("cb_7"));
    }

    @Test
    public void weChatLoginReportsWeChatMissing() {
        WXLogin.init(RuntimeEnvironment.getApplication());
        List<Integer> errors = new ArrayList<>();
        WXLogin.getInstance().login(new WXLogin.LoginCallback() {
            @Override
            public void onSuccess(String code) {
                errors.add(0);
            }

            @Override
            public void onError(int type) {
                errors.add(type);
            }

            @Override
            public void onCancel() {
                errors.add(-2);
            }
        });
        // The callback records 0 for success and -2 for cancel, so only the error path can put 1
        // first.
        assertEquals("error 1: WeChat missing or too old", 1, (int) errors.get(0));
    }

    /** A 2000x1500 photo (12 MB of pixels) is shared scaled down to the 9 MB limit. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargeImageIsSharedWithinTheLimit() {
        List<SendMessageToWX.Req> shared = new ArrayList<>();
        // 2000*1500*4 = 12,000,000 bytes of pixels, over the 9*1024*1024 = 9,437,184 checked
        // below, so the share code has to scale the image down.
        ShareUtils.share(RuntimeEnvironment.getApplication(), "", "", "", Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888),
                "", 2, new ShareUtils.ShareCallback() {
                    @Override
                    public void onShareSuccess(SendMessageToWX.Req req, int type) {
                        shared.add(req);
                    }

                    @Override
                    public void onShareFailed(int i, String msg) {
                    }
                });
        assertTrue(Host.runUntil(() -> !shared.isEmpty(), 10000));

        byte[] image = ((WXImageObject) shared.get(0).message.mediaObject).imageData;
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the size of the shared bytes; that size is then checked at
        // four bytes per pixel against the limit, and for the 4:3 ratio within 0.01.
        BitmapFactory.decodeByteArray(image, 0, image.length, size);
        assertTrue(size.outWidth + "x" + size.outHeight, size.outWidth * size.outHeight * 4 <= 9 * 1024 * 1024);
        assertEquals(2000 / 1500f, size.outWidth / (float) size.outHeight, 0.01f);
    }
}
