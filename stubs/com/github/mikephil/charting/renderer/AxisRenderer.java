// Stand-in for MPAndroidChart (com.github.mikephil.charting): base of the axis renderers: paints, and the label values for a value range.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected AxisBase mAxis;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Fills the axis' label values for min..max, about getLabelCount() of them, at a rounded step. */
    public void computeAxis(float min, float max) {
        float range = Math.abs(max - min);
        int count = mAxis.getLabelCount();
        // This stub still gives one label at min here; MPAndroidChart gives no labels.
        if (count <= 0 || range <= 0f) {
            mAxis.mEntries = new float[]{min};
            mAxis.mEntryCount = 1;
            return;
        }
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        // Math.round keeps any leading digit, so a step of 7.3 becomes 7; MPAndroidChart raises a
        // digit above 5 to the next power of ten, giving 10.
        double interval = Math.round(raw / magnitude) * magnitude;
        if (interval <= 0) {
            interval = raw;
        }
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double v = first; v <= max + interval * 1e-3; v += interval) {
            n++;
        }
        mAxis.mEntries = new float[n];
        mAxis.mEntryCount = n;
        double v = first;
        for (int i = 0; i < n; i++, v += interval) {
            mAxis.mEntries[i] = (float) v;
        }
    }
}
