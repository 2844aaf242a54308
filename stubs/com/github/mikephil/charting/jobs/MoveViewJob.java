// Stand-in for MPAndroidChart (com.github.mikephil.charting): a job, taken from a static pool, that moves a chart's visible x range to start at a value.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob implements Runnable {

    private static ObjectPool<MoveViewJob> pool = ObjectPool.create(2, new MoveViewJob(null, 0, 0, null, null));

    protected ViewPortHandler mViewPortHandler;
    protected float xValue;
    protected float yValue;
    protected Transformer mTrans;
    protected View view;

    public MoveViewJob(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        this.mViewPortHandler = viewPortHandler;
        this.xValue = xValue;
        this.yValue = yValue;
        this.mTrans = trans;
        this.view = v;
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue,
                                          Transformer trans, View v) {
        MoveViewJob job = pool.get();
        if (job == null) {
            return new MoveViewJob(viewPortHandler, xValue, yValue, trans, v);
        }
        job.mViewPortHandler = viewPortHandler;
        job.xValue = xValue;
        job.yValue = yValue;
        job.mTrans = trans;
        job.view = v;
        return job;
    }

    public static void recycleInstance(MoveViewJob instance) {
        instance.view = null;
        instance.mTrans = null;
        instance.mViewPortHandler = null;
        pool.recycle(instance);
    }

    @Override
    public void run() {
        // This stub only sets the lowest visible x and ignores yValue, the transformer and the
        // view-port handler; MPAndroidChart converts (xValue, yValue) to pixels and centres the
        // view port on that point.
        if (view instanceof BarLineChartBase) {
            ((BarLineChartBase<?>) view).setLowestVisibleX(xValue);
        }
        recycleInstance(this);
    }
}
