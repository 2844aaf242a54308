// Stand-in for MPAndroidChart (com.github.mikephil.charting): draws each line data set as a path through its points (straight, stepped or curved), with its
// circles and fill if set, and the highlight lines at the highlighted entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet iset : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) iset;
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            float[] prev = null;
            float[] first = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixels(set, e.getX(), e.getY());
                if (prev == null) {
                    path.moveTo(p[0], p[1]);
                    first = p;
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(p[0], prev[1]);
                    path.lineTo(p[0], p[1]);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(p[0], p[1]);
                } else {
                    // This stub draws every mode that is neither stepped nor linear as this
                    // midpoint curve and ignores the set's cubic intensity, which the library's
                    // cubic mode uses.
                    float midX = prev[0] + (p[0] - prev[0]) / 2f;
                    path.cubicTo(midX, prev[1], midX, p[1], p[0], p[1]);
                }
                prev = p;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill goes down to the content bottom in this stub, while the library fills
                // to the line its fill formatter gives.
                fill.lineTo(prev[0], mViewPortHandler.contentBottom());
                fill.lineTo(first[0], mViewPortHandler.contentBottom());
                fill.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getFillColor());
                mLinePaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mLinePaint);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor(0));
            mLinePaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, mLinePaint);

            if (set.isDrawCirclesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float[] p = toPixels(set, e.getX(), e.getY());
                    mLinePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(p[0], p[1], set.getCircleRadius(), mLinePaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white and half the circle radius in this stub, while
                        // the library uses the set's hole colour and hole radius.
                        mLinePaint.setColor(Color.WHITE);
                        canvas.drawCircle(p[0], p[1], set.getCircleRadius() / 2f, mLinePaint);
                    }
                }
            }
        }
        drawHighlighted(canvas);
    }

    private void drawHighlighted(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled() || set.getHighlightLineWidth() <= 0f) {
                continue;
            }
            float[] p = toPixels(set, h.getX(), h.getY());
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getHighLightColor());
            mLinePaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mLinePaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mLinePaint);
            }
        }
    }
}
