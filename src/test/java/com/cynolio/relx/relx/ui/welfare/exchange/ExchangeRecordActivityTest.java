/*
 * Opens the exchange record page by route and checks that server records become rows and that an
 * empty list shows the empty notice. open waits for a text the canned answer produces and returns
 * all page texts.
 */
package com.cynolio.relx.relx.ui.welfare.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class ExchangeRecordActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /** Opens the page and runs until it shows the given text (the server's answer has come). */
    private String open(String shown) {
        ARouter.getInstance().build("/integral/exchangeRecordPage").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.texts().contains(shown), 10000);
        return Host.texts();
    }

    @Test
    public void recordsFromTheServerShowAsRows() throws Exception {
        // Two records with different goods_source values; credits 120 must show as -120, a spend.
        Host.answer("duiba/exchange/records", "{\"coin_amount\":\"300\",\"records\":["
                + "{\"title\":\"Mint pod\",\"credits\":\"120\",\"callback_timestamp\":\"1700000000000\",\"goods_source\":\"DUIBA\"},"
                + "{\"title\":\"Tote bag\",\"credits\":\"80\",\"callback_timestamp\":\"1700000500000\",\"goods_source\":\"CRM\"}]}");
        String texts = open("Tote bag");
        assertEquals(ExchangeRecordActivity.class, Host.current().getClass());
        assertTrue(texts, texts.contains("Mint pod"));
        assertTrue(texts, texts.contains("Tote bag"));
        assertTrue(texts, texts.contains("-120"));
        // With records present, the empty notice must stay off the page.
        assertFalse(texts, texts.contains("你还没有兑换过"));
        // The trailing ? shows the record request goes out with a query string.
        assertTrue(Host.backendLog().contains("GET /duiba/exchange/records?"));
    }

    @Test
    public void noRecordsShowsTheEmptyNotice() throws Exception {
        // An empty records array, with no coin_amount, is the case that shows the empty notice.
        Host.answer("duiba/exchange/records", "{\"records\":[]}");
        assertTrue(open("你还没有兑换过哟～").contains("你还没有兑换过哟～"));
    }
}
