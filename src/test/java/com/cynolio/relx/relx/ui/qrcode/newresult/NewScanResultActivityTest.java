/*
 * Drives the scan result page through its route with a scanned code and checks what it shows for
 * three server answers to the scan request: points earned, points withheld by the daily limit, and
 * an error. Each test registers the answer for the scan path before calling scan. scan opens the
 * page and waits for a text that only that answer produces. lastEvent then reads the analytics
 * event the page tracked for the outcome.
 */
package com.cynolio.relx.relx.ui.qrcode.newresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.qrcode.scan.QRCodeScanActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppInitializer;
import unnamed.CenteredImageSpan;

@RunWith(HostRunner.class)
public class NewScanResultActivityTest {

    @Before
    public void start() throws Exception {
        // the user allowed what the pages ask for earlier
        Host.allowPermissions();
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
    }

    /** Opens the result page of the code and runs until it shows the given text (the server's answer has come). */
    private String scan(String code, String shown) {
        // The scanned code reaches the page as the "code" string extra of the route.
        ARouter.getInstance().build("/scan/scanCodeResultPage").withString("code", code)
                .navigation(RuntimeEnvironment.getApplication());
        // Waiting on both the page class and the text means the scan answer has been rendered. The
        // result of runUntil is ignored here, so a timeout only surfaces through the assertions
        // that follow.
        Host.runUntil(() -> Host.current() instanceof NewScanResultActivity && Host.texts().contains(shown), 10000);
        assertEquals(NewScanResultActivity.class, Host.current().getClass());
        return Host.texts();
    }

    private static SensorsDataAPI.TrackedEvent lastEvent(String name) {
        List<SensorsDataAPI.TrackedEvent> events = SensorsDataAPI.getTrackedEvents();
        // Walks the tracked events from the newest back, so when a name was tracked more than once
        // the latest one is returned. With none, the AssertionError names the missing event and
        // fails the test.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name)) {
                return events.get(i);
            }
        }
        throw new AssertionError("no " + name + " event");
    }

    @Test
    public void aGenuineCodeEarnsPoints() throws Exception {
        // A result of 0 with is_get_coin 1 is the earning case, and the 20 coins must reappear in
        // the awaited text.
        Host.answer("qr-code/scan/v3", "{\"result\":0,\"coins\":20,\"is_get_coin\":1}");
        String texts = scan("RELX-0001", "恭喜你获得20积分");

        assertTrue(texts, texts.contains("恭喜你获得20积分"));
        assertTrue(Host.backendLog().contains("POST /qr-code/scan/v3"));
        assertTrue(Host.backendLog().contains("RELX-0001"));
        // The result_type property of the latest result event records the success outcome.
        assertEquals("扫码成功", lastEvent("mine_qrCodeScran_result").properties.getString("result_type"));

        // the points line shows below the result's title, and "continue scanning" opens the scan page
        int[] title = new int[2], line = new int[2];
        Host.find(R.id.tv_scan_result_title).getLocationOnScreen(title);
        Host.find(R.id.tv_scan_result_tips).getLocationOnScreen(line);
        // getLocationOnScreen fills x then y, so index 1 compares tops: with the title at y 300
        // and 60 high, the tips line must start at 360 or lower on screen.
        assertTrue(line[1] >= title[1] + Host.find(R.id.tv_scan_result_title).getHeight());
        Host.tap(Host.find(R.id.tv_function_one));
        Host.runUntil(() -> Host.current() instanceof QRCodeScanActivity, 10000);
        assertEquals(QRCodeScanActivity.class, Host.current().getClass());
    }

    @Test
    public void aGenuineCodeWithoutPointsShowsTheDailyLimit() throws Exception {
        // coins 0 with is_get_coin 0 selects the limit notice, and grant_coin_day_max_times 5 is
        // the count the explanation later names.
        Host.answer("qr-code/scan/v3", "{\"result\":0,\"coins\":0,\"is_get_coin\":0,\"grant_coin_day_max_times\":5}");
        String texts = scan("RELX-0002", "今日扫码已达上限");
        assertTrue(texts, texts.contains("今日扫码已达上限"));

        // the icon after the notice explains the limit
        TextView notice = Host.current().findViewById(R.id.tv_scan_result_tips);
        // Takes the first CenteredImageSpan in the notice's text; with no icon span the [0] index
        // throws and the test fails there.
        CenteredImageSpan icon = ((Spanned) notice.getText()).getSpans(0, notice.length(), CenteredImageSpan.class)[0];
        // Calls the span's onClick directly with the notice as its view, without a touch on the
        // text.
        icon.onClick(notice);
        Host.runUntil(() -> Host.texts().contains("Only the first 5 scans a day earn points"), 5000);
        assertTrue(Host.texts(), Host.texts().contains("Only the first 5 scans a day earn points"));
    }

    @Test
    public void aServerErrorShowsTheRetryNotice() throws Exception {
        // An error envelope with code 500 and null data, in place of a scan result, must lead to
        // the retry notice and a failure result type.
        Host.answer("qr-code/scan/v3", "{\"code\":\"500\",\"msg\":\"busy\",\"data\":null}");
        String texts = scan("RELX-0003", "网络链接超时");
        assertTrue(texts, texts.contains("网络链接超时"));
        assertEquals("扫码失败", lastEvent("mine_qrCodeScran_result").properties.getString("result_type"));
    }
}
