package com.cynolio.relx.relx.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Cubic Bezier path between the animated start and end points, bent by two fixed control points.
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF mPointF1, mPointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.mPointF1 = pointF1;
        this.mPointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        float one_t = 1 - t;
        PointF pt = new PointF();

        pt.x = one_t * one_t * one_t * (startValue.x)
                + 3 * one_t * one_t * t * (mPointF1.x)
                + 3 * one_t * t * t * (mPointF2.x)
                + t * t * t * (endValue.x);

        pt.y = one_t * one_t * one_t * (startValue.y)
                + 3 * one_t * one_t * t * (mPointF1.y)
                + 3 * one_t * t * t * (mPointF2.y)
                + t * t * t * (endValue.y);

        return pt;
    }
}
