/*
 * Opens the report page for user 42's post 1001 and checks that it lists three causes from the
 * stubbed cause list. It checks that submit is enabled only after two causes and a reason are
 * given, and that the report is sent. report is shared by both tests and drives the whole form.
 * The tests differ only in the insertReport reply: a 200 code closes the page and a 500 code
 * leaves it open.
 */
package com.zenvelix.social.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class ReportActivityTest {

    @Before
    public void start() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        Host.answer("selectReportCauseList", "[{\"id\":\"3\",\"name\":\"Spam\"},{\"id\":\"7\",\"name\":\"Abuse\"},{\"id\":\"9\",\"name\":\"Other\"}]");
    }

    /** Opens the report page for a post, picks two causes, types a reason and submits. */
    private ReportActivity report() {
        ARouter.getInstance().build("/social/report").withString("reportUserId", "42").withString("postsId", "1001")
                .navigation(RuntimeEnvironment.getApplication());
        // Waits for the last cause's text so that all three rows are drawn before the child count
        // check.
        Host.runUntil(() -> Host.texts().contains("Other"), 10000);
        ReportActivity page = (ReportActivity) Host.current();
        CommonTitleBar bar = page.findViewById(R.id.titleBar);
        assertFalse(bar.getRightTextView().isEnabled());
        RecyclerView list = page.findViewById(R.id.mrv_view);
        assertEquals(3, list.getChildCount());
        // taps on the first two rows' check boxes
        list.getChildAt(0).findViewById(R.id.cb_select).performClick();
        list.getChildAt(1).findViewById(R.id.cb_select).performClick();
        ((EditText) page.findViewById(R.id.et_content)).setText("  rude words  ");
        assertTrue(bar.getRightTextView().isEnabled());
        bar.getRightTextView().performClick();
        // The wait's result is ignored, so the refused case can return a page that is still open.
        Host.runUntil(page::isFinishing, 5000);
        return page;
    }

    @Test
    public void causesFromTheServerAreListedAndTheReportIsSent() throws Exception {
        Host.answer("insertReport", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":null}");
        ReportActivity page = report();
        String log = Host.backendLog();
        // The log is expected to show the two checked rows as causeId 3,7 with their names,
        // URL-encoded with %2C for the comma. Matching only content=rude keeps the check
        // indifferent to how the padding is sent.
        assertTrue(log, log.contains("GET /selectReportCauseList?pageNum=1&pageSize=100"));
        assertTrue(log, log.contains("POST /insertReport ReportUserId=42&causeId=3%2C7&otherCauses=Spam%2CAbuse&content=rude"));
        assertTrue(log, log.contains("&postsId=1001"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRefusedReportKeepsTheFormOpen() throws Exception {
        Host.answer("insertReport", "{\"code\":500,\"msg\":\"Too many reports\",\"data\":null}");
        ReportActivity page = report();
        assertFalse(page.isFinishing());
        assertEquals("rude words", ((EditText) page.findViewById(R.id.et_content)).getText().toString().trim());
    }
}
