/*
 * Chart marker for MPAndroidChart that shows a point's time and puff count. refreshContent reads
 * both values from a "##"-separated string in the entry's data. getOffsetForDrawingAtPoint places
 * the marker above the point and opens it to the right, or to the left near the chart's right
 * edge, switching which pointer view is visible.
 */
package com.zenvelix.relxi.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenvelix.relxi.R;

import java.text.NumberFormat;

import unnamed.DimenUtils;

public class MyMarkerView extends MarkerView{

    private TextView tvMarker;
    private TextView tvTime;
    private  TextView tvPoint1;
    private  TextView tvPoint2;
    private final NumberFormat numberFormat;
    private MPPointF offset2 = new MPPointF();

    public MyMarkerView (Context context, int layoutResource, int chartType) {
        super(context, layoutResource);
        tvMarker = (TextView) findViewById(R.id.tvContent);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPoint1 = (TextView) findViewById(R.id.tv_point1);
        tvPoint2 = (TextView) findViewById(R.id.tv_point2);
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);

    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // String.valueOf turns null data into the text "null", so a missing payload does not
        // throw.
        String json = String.valueOf(e.getData());
        if (json.contains("##")) {
            String[] s = json.split("##");
            // Needs at least three parts: for example "x##Mon##12" shows "Mon" as the time and 12
            // puffs. Any other shape keeps the texts from the previous point.
            if (s.length > 2) {
                String time =   s[1];
                String yValue =  s[2];
                tvTime.setText(time);
                tvMarker.setText("吸了"+yValue+"口");
            }
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Returns zero; all placement is handled in getOffsetForDrawingAtPoint.
        return new MPPointF(0, 0);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        offset2.y = -getHeight() + DimenUtils.dpToPx(6);
        int padding=  getWidth()/2;
        int clearWidth = DimenUtils.dpToPx(15);
        offset2.x =0;
        // The usable width leaves 15dp clear at the chart's right edge.
        int chartWidth = getChartView().getWidth() - clearWidth;

        if(posX<padding) {
            offset2.x = -posX;
        }else if(posX>=padding && posX+padding <=chartWidth){
            offset2.x = -padding;

        }else if(posX + padding>chartWidth){
            offset2.x = -(getWidth()-(chartWidth-posX));

        }


        // If the marker would pass the usable width, it opens leftwards and shows tvPoint2. For
        // example, with a usable width of 955, a marker 300 wide at posX 700 flips; at posX 600 it
        // opens rightwards 6dp left of the point and shows tvPoint1.
        if( posX + getWidth()  > chartWidth){
            offset2.x =-getWidth() + DimenUtils.dpToPx(6);
            tvPoint1.setVisibility(GONE);
            tvPoint2.setVisibility(VISIBLE);
        }else{
            offset2.x = -DimenUtils.dpToPx(6);
            tvPoint1.setVisibility(VISIBLE);
            tvPoint2.setVisibility(GONE);
        }

        // Places the marker's bottom 6dp below the point, so it sits above it.
        offset2.y = -getHeight() + DimenUtils.dpToPx(6);
        requestLayout(); /* 刷新布局 */
        return offset2;
    }

}
