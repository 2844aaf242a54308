/*
 * Opens the coin detail page by route with canned answers for the coin record request. It checks
 * the balance, the expiry notice, the signed record rows, the rules dialog and the refresh
 * behaviour on a server error. open waits for a text the answer produces. item and shown turn one
 * list row into its visible texts, so a row's time and amount can be checked together.
 */
package com.cynolio.relx.relx.ui.welfare.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class CoinDetailActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    /** Opens the page and runs until it shows the given text (the server's answer has come). */
    private String open(String shown) {
        // The page is opened by its route from the application context. The wait ignores its
        // result, so a timeout shows up in the caller's assertions.
        ARouter.getInstance().build("/integral/hiCoinDetailPage").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.texts().contains(shown), 10000);
        return Host.texts();
    }

    /** The shown texts of the list's row (its whole item: what and when beside the points) holding this text, or null. */
    private static String item(ViewGroup list, String text) {
        // Host.row picks the child holding the text, and only that child's visible texts are
        // gathered, so texts of other rows never mix in. No matching child yields null, which
        // makes the caller's contains throw.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.row(list.getChildAt(i), text) != null) {
                StringBuilder sb = new StringBuilder();
                shown(list.getChildAt(i), sb);
                return sb.toString();
            }
        }
        return null;
    }

    private static void shown(View v, StringBuilder sb) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped with its whole
        // subtree, so hidden labels never count as shown.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // A view's own text comes before its children's, each followed by a newline.
            sb.append(((TextView) v).getText()).append('\n');
        }
        // The instanceof check in the condition makes the loop run zero times for views that are
        // not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    @Test
    public void balanceHeaderRecordsAndInstructions() throws Exception {
        Host.answer("welfare-center/user/v2", "{\"level\":4,\"iconUrl\":\"\",\"coin\":350}");
        // type decides the sign: changeAmount 5 with incr must read +5, and 120 with decr must
        // read -120.
        Host.answer("welfare-center/user-coin-record", "{\"coin\":350,\"be_overdue_coin\":0,\"coin_records\":["
                + "{\"desc\":\"Daily sign-in\",\"createTime\":\"2024-05-01 09:00\",\"type\":\"incr\",\"changeAmount\":5},"
                + "{\"desc\":\"Exchange mint pod\",\"createTime\":\"2024-05-02 10:00\",\"type\":\"decr\",\"changeAmount\":120}]}");
        String texts = open("Exchange mint pod");
        assertEquals(CoinDetailActivity.class, Host.current().getClass());
        ViewGroup list = Host.current().findViewById(R.id.rv_list);
        String first = item(list, "Daily sign-in");
        String second = item(list, "Exchange mint pod");
        assertTrue(first, first.contains("2024-05-01 09:00") && first.contains("+5"));
        assertTrue(second, second.contains("2024-05-02 10:00") && second.contains("-120"));
        // be_overdue_coin 0 selects the no-expiry notice.
        assertTrue(texts, texts.contains("本月没有积分过期"));
        assertTrue(texts, texts.contains("350"));
        // The trailing ? shows the record request carries a query string.
        assertTrue(Host.backendLog().contains("GET /welfare-center/user-coin-record?"));

        Host.current().findViewById(R.id.tv_coin_rule).performClick();
        // A dialog adds a window root, so more than one root together with its text means it is
        // open.
        Host.runUntil(() -> Host.roots().size() > 1 && Host.texts().contains("今日任务"), 5000);
        assertTrue("HiCoinInstructionDialog shown", Host.roots().size() > 1);
        assertTrue(Host.texts().contains("今日任务"));
        // The close button is looked up in the newest root, the dialog's window, not in the
        // activity.
        View close = Host.roots().get(Host.roots().size() - 1).findViewById(R.id.iv_close);
        close.performClick();
        Host.runUntil(() -> !Host.texts().contains("今日任务"), 5000);
        assertFalse(Host.texts().contains("今日任务"));
    }

    @Test
    public void coinsDueToExpireAreNamedWithTheirDate() throws Exception {
        // A non-zero be_overdue_coin with its date turns the notice into one naming the amount 30
        // and the be_overdue_date value.
        Host.answer("welfare-center/user-coin-record", "{\"coin\":90,\"be_overdue_coin\":30,\"be_overdue_date\":\"2024-06-30\",\"coin_records\":[]}");
        assertTrue(open("30积分将在2024-06-30过期").contains("30积分将在2024-06-30过期"));
    }

    @Test
    public void aRefreshTheServerTurnsDownEndsItsSpinner() throws Exception {
        Host.answer("welfare-center/user-coin-record", "{\"coin\":90,\"be_overdue_coin\":0,\"coin_records\":[]}");
        open("本月没有积分过期");
        SmartRefreshLayout refresh = Host.current().findViewById(R.id.sl_layout);
        // Registered after the first load, so the refresh below gets the error envelope while the
        // first answer already filled the page.
        Host.answer("welfare-center/user-coin-record", "{\"code\":\"500\",\"msg\":\"busy\",\"data\":null}");
        // autoRefresh returns true when it can start a refresh. The second call returning true
        // shows the failed refresh left the layout idle, not stuck refreshing.
        assertTrue(refresh.autoRefresh());
        // The toast carries the envelope's msg, which marks the failed request as handled by the
        // page.
        Host.runUntil(() -> "busy".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue("the list can be pulled again", refresh.autoRefresh());
    }
}
