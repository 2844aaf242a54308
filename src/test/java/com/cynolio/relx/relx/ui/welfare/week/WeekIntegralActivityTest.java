/*
 * Checks the weekly coin report page: the report endpoint is stubbed, the page is routed to with a
 * week period, and the test checks the shown fields, the query the page sent and which of its two
 * images are visible. The stub must be set before navigation because the page fetches on open.
 */
package com.cynolio.relx.relx.ui.welfare.week;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class WeekIntegralActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    @Test
    public void weeklyReportOfTheAskedWeek() throws Exception {
        // The stub asks for the strategy picture with an empty URL and no goods picture; the image
        // checks at the end rest on these two flags.
        Host.answer("report/weekly/coin-amount/v2", "{\"nick_name\":\"Lin\",\"date_period\":\"05.06-05.12\","
                + "\"received_coin_amount\":\"1250\",\"percentage\":\"85%\",\"total_coin_amount\":\"4300\","
                + "\"show_use_strategy_pic\":true,\"use_strategy_pic_url\":\"\",\"show_goods_pic\":false}");
        // The weekPeriod extra must reach the backend unchanged as the week_period query
        // parameter, which the log check below asserts.
        ARouter.getInstance().build("/integral/weekIntegralPage").withString("weekPeriod", "2024-19")
                .navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof WeekIntegralActivity && Host.texts().contains("05.06-05.12"), 10000);
        assertEquals(WeekIntegralActivity.class, Host.current().getClass());
        String texts = Host.texts();
        // The amount 1250 is expected as "1 2 5 0", so the page is expected to show it digit by
        // digit with spaces between.
        for (String shown : new String[] {"Lin", "05.06-05.12", "1 2 5 0", "85%", "4300"}) {
            assertTrue(texts, texts.contains(shown));
        }
        assertTrue(Host.backendLog().contains("GET /report/weekly/coin-amount/v2?week_period=2024-19"));
        // With show_use_strategy_pic true the test expects iv_image on screen, and with
        // show_goods_pic false it expects iv_image1 hidden.
        assertTrue(Host.current().findViewById(R.id.iv_image).isShown());
        assertFalse(Host.current().findViewById(R.id.iv_image1).isShown());
    }
}
