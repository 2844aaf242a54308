/*
 * Checks the weekly and monthly record pages, which are both fed from the same report endpoint.
 * The weekly test loads a full report and checks the comparison lines, the taste list with its
 * collapse and expand, and the chart marker reached through a synthetic tap. The monthly test
 * starts with a failing answer and expects the retry view, then swaps the answer and retries. The
 * two pages differ in the type they send: 1 for weekly, 2 for monthly.
 */
package com.zenvelix.relxi.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.RecordWeekMonthBean.VapingTastesBean;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(HostRunner.class)
public class RecordWeeklyActivityTest {

    private static final String REPORT = "v2/relx-i/vaping/summary/report";

    /**
     * Uses the name as the taste code too; every entry has the same duration and colour, so only
     * the count separates them.
     */
    private static String taste(String name, int count) {
        return "{\"taste_code\":\"" + name + "\",\"taste_name\":\"" + name + "\",\"taste_count\":" + count
                + ",\"taste_duration\":10.0,\"taste_background_color\":\"#00AF98\"}";
    }

    @Test
    public void showsTheWeeksReportTastesAndChart() throws Exception {
        Application app = Relxi.start();
        Host.answer(REPORT, "{\"date_desc\":\"3.1-3.7\",\"vaping_count\":42,\"vaping_count_compare_pre\":5,"
                + "\"vaping_duration\":105.5,\"vaping_duration_compare_pre\":-10.5,\"received_award_total\":30,"
                + "\"received_award_compare_pre\":0,\"vaping_feeling_count\":2,\"vaping_feeling_count_compare_pre\":1,"
                + "\"avg_vaping_count_per_day\":6.0,\"avg_vaping_duration_per_times\":2.5,\"most_vaping_time_desc\":\"night\","
                + "\"vaping_duration_time_nodes\":[{\"date_desc\":\"Mar 1\",\"vaping_duration\":12.34},"
                + "{\"date_desc\":\"Mar 2\",\"vaping_duration\":20.0},{\"date_desc\":\"Mar 3\",\"vaping_duration\":5.5}],"
                + "\"vaping_tastes\":[" + taste("Lemon", 3) + "," + taste("Grape", 4) + "," + taste("Mint", 9) + ","
                + taste("Tea", 1) + "," + taste("Cola", 2) + "," + taste("Mango", 6) + "," + taste("Peach", 5) + "]}");
        ARouter.getInstance().build("/relxi/weekRecordPage").navigation(app);
        assertTrue(Host.runUntil(() -> Host.current() instanceof RecordWeeklyActivity, 10000));
        assertTrue(Host.runUntil(() -> Host.texts().contains("3.1-3.7"), 10000));
        assertTrue(Host.backendLog().contains("GET /" + REPORT + "?type=1"));

        // more than last week: up; less: down; the same: the "equal" title and no number
        assertEquals("42口", text(R.id.tv_count));
        // The sign picks the word: +5 shows 增加 (increase) with 5口, and -10.5 shows 减少 (decrease)
        // with the magnitude 10.5秒.
        assertEquals("增加 5口", text(R.id.tv_compared_count_result) + " " + text(R.id.tv_compared_count_number));
        assertEquals("减少 10.5秒", text(R.id.tv_compared_duration_result) + " " + text(R.id.tv_compared_duration_number));
        assertEquals(app.getString(R.string.relxi_record_week_equal), text(R.id.tv_compared_integral_title));
        // An award change of 0 gives the equal title, and the number view is not shown at all, so
        // find returns null.
        assertEquals(null, Relxi.find(R.id.tv_compared_integral_number));

        // tastes by count, the five largest and a "more" row; the "more" row opens all seven
        RecyclerView list = (RecyclerView) Relxi.find(R.id.chart_recyclerView);
        BaseQuickAdapter<VapingTastesBean, ?> adapter = (BaseQuickAdapter<VapingTastesBean, ?>) list.getAdapter();
        List<VapingTastesBean> rows = adapter.getData();
        // Counts 9, 6, 5, 4, 3, 2, 1 sorted high to low give the first five (Mint to Lemon) plus
        // one more row, which leaves Cola and Tea out until the list is expanded.
        assertEquals(6, rows.size());
        assertEquals("Mint Mango Peach Grape Lemon", rows.get(0).getTaste_name() + " " + rows.get(1).getTaste_name() + " "
                + rows.get(2).getTaste_name() + " " + rows.get(3).getTaste_name() + " " + rows.get(4).getTaste_name());
        assertTrue(rows.get(5).isHasMore());
        // The list only creates its rows on layout; without measure and layout, child 5 (the more
        // row) would not exist to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        list.getChildAt(5).performClick();
        assertEquals(7, adapter.getData().size());

        // tapping the chart's first point shows its day and duration (rounded to one decimal) in the marker
        LineChart chart = (LineChart) Relxi.find(R.id.chart_line);
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 600);
        Host.run(50);
        // One draw after layout sets up the chart's transform, so the next lines can turn a data
        // value into a screen point.
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)));
        // Index 0 with a y near that point's 12.34; the tap only has to land close enough for the
        // chart to pick that entry.
        float[] point = {0f, 12.3f};
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(point);
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // The marker opens in its own window, so a second root appears, and the newest root is
        // taken as the marker.
        assertTrue(Host.runUntil(() -> Host.roots().size() > 1, 3000));
        View marker = Host.roots().get(Host.roots().size() - 1);
        assertEquals("Mar 1", ((TextView) marker.findViewById(R.id.tv_date)).getText().toString());
        // 12.34 is shown rounded to one decimal, 12.3, with 抽吸 before it and 秒 after it.
        assertEquals("抽吸12.3秒", ((TextView) marker.findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheRetryViewAndRetryLoadsAgain() throws Exception {
        Application app = Relxi.start();
        Host.answer(REPORT, "{\"code\":\"500\",\"msg\":\"busy\",\"data\":null}");
        ARouter.getInstance().build("/relxi/monthRecordPage").navigation(app);
        assertTrue(Host.runUntil(() -> Host.current() instanceof RecordMonthlyActivity, 10000));
        // A 500 answer leaves no content view, and the retry view takes its place.
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.layout_content) == null, 10000));
        assertTrue(Relxi.find(R.id.layout_empty) != null);
        assertTrue(Host.backendLog().contains("GET /" + REPORT + "?type=2"));

        Host.answer(REPORT, "{\"date_desc\":\"March\",\"vaping_count\":300,\"most_vaping_time_desc\":\"day\",\"vaping_duration_time_nodes\":[],\"vaping_tastes\":[]}");
        Relxi.find(R.id.tv_refresh).performClick();
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.layout_content) != null, 10000));
        assertTrue(Relxi.find(R.id.layout_empty) == null);
        assertEquals("300口", text(R.id.tv_count));
        // The retry answer has no comparison fields, and the page shows the month's equal title
        // for the count.
        assertEquals(app.getString(R.string.relxi_record_month_equal), text(R.id.tv_compared_count_title));
    }

    private static String text(int id) {
        return ((TextView) Relxi.find(id)).getText().toString();
    }
}
