/*
 * Fills a chart marker with a date label and a count taken from the highlighted entry's data
 * string, and places the marker above the touched point. refreshContent splits the data on "##",
 * parses the first field as a "yyyy-MM-dd HH:mm:ss" time, formats it according to mFlag, and
 * writes the third field into the count text. getOffsetForDrawingAtPoint then moves the marker
 * left or right so it stays inside the chart's right edge.
 */
package com.zenvelix.relxi.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenvelix.relxi.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.DateFormatUtils;
import unnamed.DimenUtils;
import com.blankj.utilcode.util.LogUtils;

public class RecordMarkerView extends MarkerView {
    float x;

    public RecordMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

    }

    /**
     * Reused on every call to getOffsetForDrawingAtPoint, which changes and returns this same
     * instance rather than allocating one per draw.
     */
    private MPPointF offset2 = new MPPointF();


    /**
     * Chooses the date format: 0 gives the month, 1 gives a start-end clock range, and 2 or 3 give
     * month and day.
     */
    private int mFlag = 0;
    // Looked up after MarkerView has inflated the layout in its constructor
    private TextView tvDate = findViewById(R.id.tv_date), tvDuration = findViewById(R.id.tv_duration);


    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        float selectX = e.getX();
        float selectY = e.getY();

        // A null data object becomes "null", which has no "##", so the text views keep whatever
        // they last showed.
        String data = String.valueOf(e.getData());

        if (data.contains("##")) {
            // For data "A##B##7", dataArray has three fields and the count text is built from "7".
            String[] dataArray = data.split("##");

            LogUtils.d("data数据="+data);
            long dateTime = DateFormatUtils.parseToMillis(dataArray[0], "yyyy-MM-dd HH:mm:ss");

            switch (mFlag) {
                case 0:
                    String mon = DateFormatUtils.formatMillis(dateTime, new SimpleDateFormat("MM月", Locale.CHINA));
                    // With fewer than three fields, neither view is changed.
                    if (dataArray.length > 2) {
                        tvDate.setText(mon);
                        tvDuration.setText("吸了"+dataArray[2]+"口");
                    }
                    break;
                case 1:

                    String dayHH_mm = DateFormatUtils.formatMillis(dateTime, new SimpleDateFormat("HH:mm", Locale.CHINA));
                    // The end of the range is the entry time plus 86,400,000 ms (24 hours),
                    // formatted as a clock time.
                    String day2HH_mm = DateFormatUtils.formatMillis(dateTime + 24 * 60 * 60 * 1000, new SimpleDateFormat("HH:mm", Locale.CHINA));

                    if (dataArray.length > 2) {
                        tvDate.setText(dayHH_mm+"-"+day2HH_mm);
                        tvDuration.setText("吸了"+dataArray[2]+"口");
                    }

                    break;
                case 2:
                case 3:
                    String day = DateFormatUtils.formatMillis(dateTime, new SimpleDateFormat("MM月dd日", Locale.CHINA));
                    if (dataArray.length > 2) {
                        tvDate.setText(day);
                        tvDuration.setText("吸了"+dataArray[2]+"口");
                    }
                    break;

            }

        }

        // The base call runs even when no text was set, and it re-measures the marker so its size
        // fits the new text.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The offset puts the marker's top at posY minus its height plus 6dp, so its bottom sits
        // 6dp below the touched point.
        offset2.y = -getHeight() + DimenUtils.dp2px(6.0F);
        int widthHalf = getWidth() / 2;
        offset2.x = 0;
        // The usable right edge is the chart width minus 15dp.
        final int right = getChartView().getWidth() - DimenUtils.dp2px(15.0F);
        if (posX < ((float) widthHalf)) {
            offset2.x = -posX;
        } else if (posX >= ((float) widthHalf) && ((float) widthHalf) + posX <= right) {
            offset2.x = -widthHalf;
        } else if (((float) widthHalf) + posX > right) {
            float junHeng = getWidth() - (right - posX);
            offset2.x = -junHeng;
        }
        // This branch fixes the x offset that is returned. With a 200px marker, right = 955 and
        // posX = 800, 800 + 200 > 955, so x = -200 + 6dp. The marker then ends 6dp right of the
        // point; otherwise its left edge starts 6dp left of the point.
        if (posX + getWidth() > right) {
            offset2.x = -getWidth() + DimenUtils.dp2px(6.0F);
        } else {
            offset2.x = -DimenUtils.dp2px(6.0F);
        }

        offset2.y = -getHeight() + DimenUtils.dp2px(6.0F);
        LogUtils.d(new Object[]{"shuju=" + offset2.x});
        LogUtils.d(new Object[]{"shujugetWidth()=" + getWidth()});
        requestLayout();

        return offset2;
    }

    @Override
    public MPPointF getOffset() {
        // Returns a new zero point on each call; drawing placement is computed in
        // getOffsetForDrawingAtPoint.
        return new MPPointF(0f, 0f);
    }

}
