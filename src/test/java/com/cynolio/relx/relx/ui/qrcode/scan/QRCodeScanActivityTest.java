/*
 * Runs the scan page end to end. It checks the rewards summary loaded from the server and its
 * place around the viewfinder, feeds a synthetic camera frame carrying a QR code through the
 * preview callback, and follows the decode into the result page and its scan request. Then it
 * closes that page and opens the rules page from the scan page's link. Each step depends on the
 * one before: the surface is created before the camera is read, and the scan answer is registered
 * before the frame is delivered.
 */
package com.cynolio.relx.relx.ui.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.qrcode.newresult.NewScanResultActivity;
import com.cynolio.relx.relx.ui.qrcode.remark.QRCodeRemarkActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;


import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class QRCodeScanActivityTest {

    @Test
    public void rewardsShowAndAFramesCodeOpensItsResult() throws Exception {
        // Permissions are granted through the Robolectric shadow before init and before the page
        // starts, so its permission checks pass.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        // The summary's total 42 and both coins_infos names are the texts the wait and the
        // assertion look for.
        Host.answer("qr-code/scan", "{\"total\":42,\"rule_route\":\"/scan/scanCodeExplainPage\",\"banner\":\"\","
                + "\"coins_infos\":[{\"name\":\"Mint pod\",\"quantity\":10},{\"name\":\"Grape pod\",\"quantity\":5}]}");
        ARouter.getInstance().build("/scan/scanCodePage").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof QRCodeScanActivity && Host.texts().contains("Grape pod"), 10000);
        QRCodeScanActivity page = (QRCodeScanActivity) Host.current();
        String texts = Host.texts();
        assertTrue(texts, texts.contains("42") && texts.contains("Mint pod") && texts.contains("Grape pod"));
        // the reward rows sit above the viewfinder's frame, the rule link below it
        Rect finder = ReflectionHelpers.callInstanceMethod(page.findViewById(R.id.viewfinderView), "getFramingRect");
        // The framing rectangle comes from getFramingRect through reflection, and its top and
        // bottom are compared directly with the views' bottom and top edges.
        assertTrue(page.findViewById(R.id.auto_recyclerView).getBottom() <= finder.top);
        assertTrue(page.findViewById(R.id.layout_review_and_rules).getTop() >= finder.bottom);

        // the preview surface comes up and the camera shows a QR code in the viewfinder
        SurfaceView surface = page.findViewById(R.id.surfaceView);
        // Each callback registered on the fake surface holder gets surfaceCreated, and the camera
        // field is read only after this.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mCaptureHelper"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code's side is half the preview height so it fits inside the frame: a 640x480
        // preview gives a 240 by 240 request.
        BitMatrix code = new QRCodeWriter().encode("RELX-0042", BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // width * height * 3 / 2 bytes is the YUV 4:2:0 size, a full-resolution luminance plane
        // followed by chroma at half that. For 640x480 that is 460800 bytes, and filling with 0xFF
        // makes the background white.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xFF);
        // left and top centre the code: (640 - 240) / 2 = 200 and (480 - 240) / 2 = 120.
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Only the luminance plane is written, row by row at (top + y) * width + left + x,
                // and dark modules become 0.
                frame[(top + y) * size.width + left + x] = code.get(x, y) ? 0 : (byte) 0xFF;
            }
        }
        // Registered before the frame is delivered, so the scan request the decode triggers gets
        // this answer.
        Host.answer("qr-code/scan/v3", "{\"result\":0,\"coins\":10,\"is_get_coin\":1}");
        Shadows.shadowOf(camera).invokePreviewCallback(frame);
        // The result page's launch is asserted first. Then the backend log is awaited for the
        // decoded text, which shows the code reached the request.
        assertTrue(Host.runUntil(() -> !Host.launched(NewScanResultActivity.class).isEmpty(), 5000));
        Host.runUntil(() -> Host.backendLog().contains("RELX-0042"), 10000);
        assertTrue(Host.backendLog(), Host.backendLog().contains("RELX-0042"));

        // the rules link opens the explanation page
        Host.current().finish();
        // Once the result page is finished, running 300 lets the scan page return to the top; the
        // page reference still points at it for the tap.
        Host.run(300);
        Host.tap(page.findViewById(R.id.layout_rules));
        Host.runUntil(() -> Host.current() instanceof QRCodeRemarkActivity, 10000);
        assertEquals(QRCodeRemarkActivity.class, Host.current().getClass());
    }

}
