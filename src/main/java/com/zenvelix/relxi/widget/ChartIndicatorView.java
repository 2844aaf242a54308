/*
 * Horizontal LinearLayout that reads the dot count, colour and radius for the indicator from XML
 * attributes, defaulting to 7 dots, grey 0xFFA8A8A8 and radius 16. When it is created without
 * attributes, these fields stay at zero. Drawing and measuring are left to LinearLayout.
 */
package com.zenvelix.relxi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvelix.relxi.R;

/**
 * 功能：图表指定数量圆点view
 *
 */
public class ChartIndicatorView extends LinearLayout {
    private float mWidth;
    /**圆点半径*/
    private float mRadius;
    /**圆点数量*/
    private int mCount;
    /**选中圆点颜色*/
    private int mColor;



    public ChartIndicatorView(Context context) {
        this(context, null);
    }

    public ChartIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.relxi_chart, 0, 0);
            // These defaults apply only when XML attributes are present but these particular
            // values are not set.
            mCount = ta.getInt(R.styleable.relxi_chart_relxi_chart_count, 7);
            mColor = ta.getColor(R.styleable.relxi_chart_relxi_chart_color, 0xFFA8A8A8);
            mRadius = ta.getFloat(R.styleable.relxi_chart_relxi_chart_radius, 16);
            ta.recycle();
        }

        initIndicator();
    }

    private void initIndicator(){
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

}
