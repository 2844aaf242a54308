// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart with axes for horizontal bars. The code only lays it out and never gives it data, so this
// stand-in has no bar data type and draws no bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public class HorizontalBarChart extends BarLineChartBase<ChartData<?>> {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // no bar data type in this stand-in: nothing to draw
    }
}
