/*
 * Opens the welfare center by route and checks the user header, the activity grid with its expand
 * control, the goods tabs and their goods. It also checks that a goods tap opens the product
 * detail page. The page fills from four separate answers, so the wait checks one text from each.
 * The second test leaves out activities and goods groups to check the page still comes up without
 * an expand control.
 */
package com.cynolio.relx.relx.ui.welfare.newwelfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.welfare.product.IntegralProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class WelfareCenterActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /**
     * Builds one activity entry with empty icon and route: activity(3) gives the name Act3, the
     * text the tests look for.
     */
    private static String activity(int n) {
        return "{\"iconUrl\":\"\",\"name\":\"Act" + n + "\",\"route\":\"\"}";
    }

    @Test
    public void userHeadActivitiesAndTabsFromTheServer() throws Exception {
        // coin 23456 and couponNum 120 test the compact formats, and canGetCoin 30 appears in the
        // claim notice.
        Host.answer("welfare-center/user/v2", "{\"iconUrl\":\"\",\"level\":5,\"coin\":23456,\"couponNum\":120,\"canGetCoin\":30}");
        Host.answer("welfare-center/routes", "{\"banners\":[],\"activities\":[" + activity(1) + "," + activity(2) + ","
                + activity(3) + "," + activity(4) + "," + activity(5) + "," + activity(6) + "]}");
        Host.answer("a/goods-group", "[{\"id\":\"g1\",\"tabName\":\"Pods\"},{\"id\":\"g2\",\"tabName\":\"Gifts\"}]");
        Host.answer("a/goods", "[{\"goods_name\":\"Mint pod\",\"coin\":120,\"goods_source\":\"CRM\",\"route\":\"\"},"
                + "{\"goods_name\":\"Lighter\",\"coin\":300,\"goods_source\":\"DUIBA\",\"route\":\"/a/lighter\"}]");
        ARouter.getInstance().build("/tools/welfare").navigation(RuntimeEnvironment.getApplication());
        // the user, the activities, the tabs and the goods come in their own answers
        Host.runUntil(() -> Host.current() instanceof WelfareCenterActivity && Host.texts().contains("今日有30积分可领")
                && Host.texts().contains("Act4") && Host.texts().contains("Gifts") && Host.texts().contains("300积分"), 10000);
        // The wait above needed one text from each answer: the user, the routes, the goods groups
        // and the goods.
        assertEquals(WelfareCenterActivity.class, Host.current().getClass());
        String texts = Host.texts();
        // 23456 coins show in units of ten thousand, more than 99 coupons as 99
        for (String shown : new String[] {"2.3", "万 积分", "99", "今日有30积分可领", "Pods", "Gifts"}) {
            // 23456 / 10000 = 2.3456, of which the page text must hold 2.3 next to the unit text,
            // and 120 coupons must show as 99.
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // is_first_query=1 marks the page's first user request.
        assertTrue(Host.backendLog().contains("GET /welfare-center/user/v2?is_first_query=1"));

        // at most four activities show, the rest behind expand
        assertTrue(texts, texts.contains("Act4"));
        // Six activities are answered, and Act4 shows but Act5 does not, so at most four are shown
        // before expanding.
        assertFalse(texts, texts.contains("Act5"));
        // Expanding must show the sixth activity and the collapse text.
        Host.find(R.id.tv_expand).performClick();
        Host.runUntil(() -> Host.texts().contains("Act6") && Host.texts().contains("收起"), 5000);
        assertTrue(Host.texts(), Host.texts().contains("Act6") && Host.texts().contains("收起"));

        // the selected tab's goods, then another tab's, and a tap on one opens its exchange
        assertTrue(texts, texts.contains("Mint pod") && texts.contains("300积分"));
        ((ViewGroup) ((ViewGroup) Host.find(R.id.hs_tab)).getChildAt(0)).getChildAt(1).performClick();
        // The tap went to the second child of the tab strip's first child, the Gifts tab with id
        // g2. a/goods answers the same list for every group, so the wait also needs a second row
        // to tap.
        Host.runUntil(() -> Host.backendLog().contains("GET /a/goods?groupId=g2")
                && ((RecyclerView) Host.find(R.id.rv_commodity)).getChildCount() > 1, 10000);
        assertTrue(Host.backendLog().contains("GET /a/goods?groupId=g2"));
        ((RecyclerView) Host.find(R.id.rv_commodity)).getChildAt(1).performClick();
        // Tapping the second row opens the product detail page.
        Host.runUntil(() -> Host.current() instanceof IntegralProductDetailActivity, 10000);
        assertEquals(IntegralProductDetailActivity.class, Host.current().getClass());
    }

    @Test
    public void aConfigWithoutActivitiesShowsThePage() throws Exception {
        Host.answer("welfare-center/user/v2", "{\"iconUrl\":\"\",\"level\":1,\"coin\":10,\"couponNum\":0,\"canGetCoin\":30}");
        // The routes answer has no activities key and the goods groups are empty; a/goods gets no
        // answer.
        Host.answer("welfare-center/routes", "{\"banners\":[]}");
        Host.answer("a/goods-group", "[]");
        ARouter.getInstance().build("/tools/welfare").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof WelfareCenterActivity && Host.texts().contains("今日有30积分可领"), 10000);
        assertTrue(Host.texts(), Host.texts().contains("今日有30积分可领"));
        // Host.find returns null here, meaning no expand view exists when no activities arrive.
        assertEquals("no expand for no activities", null, Host.find(R.id.tv_expand));
    }

}
