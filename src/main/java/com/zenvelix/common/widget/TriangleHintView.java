/*
 * A tooltip overlay that points at an anchor view. show() attaches this transparent layout
 * full-size to the activity's content view and stores the anchor's screen position and size;
 * onMeasure turns them into margins that place a TextView label above the anchor if it fits,
 * otherwise below, centred on the anchor and clamped sideways. onDraw pushes those margins onto
 * the label, reveals it once both margins are positive, and paints a triangle in the gap between
 * label and anchor. A touch anywhere on the overlay detaches it. The anchor should already be laid
 * out when show() is called, because its size and position are read only then.
 */
package com.zenvelix.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvelix.common.R;

import unnamed.DimenUtils;
import unnamed.Logger;
import unnamed.ScreenUtil;
import com.blankj.utilcode.util.BarUtils;

public class TriangleHintView extends RelativeLayout {

    /**
     * Fill paint for the pointer triangle drawn in onDraw.
     */
    private Paint mTrianglePain = new Paint();
    private Paint mRectPain = new Paint();

    private View mAnchorView;
    private TextView mStrView;

    /**
     * One params object shared by both passes: onMeasure writes the margins and onDraw applies
     * them to the label.
     */
    private RelativeLayout.LayoutParams mViewLayoutParams;

    /**
     * Anchor's screen coordinates captured in show(); null until then, which makes onMeasure and
     * onDraw skip all placement.
     */
    private int[] mAnchorLocation;

    private int mAnchorWidth, mAnchorHeight;

    /**
     * Triangle size in pixels; the height is also the gap kept between label and anchor.
     */
    private float mTriangleHeight = DimenUtils.dp2px(9);
    private float mTriangleWidth = DimenUtils.dp2px(12);

    /**
     * Activity content view this overlay fills; anchor coordinates are made relative to it, and a
     * touch removes the overlay from it.
     */
    private ViewGroup mAcRootView;

    public TriangleHintView(Context context) {
        super(context);
        init();
    }


    public TriangleHintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public TriangleHintView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    /**
     * Shared by all constructors: builds the label as the only child, hidden until a position has
     * been computed.
     */
    private void init() {


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mTrianglePain.setAntiAlias(true);
        mTrianglePain.setColor(Color.parseColor("#3E3E4B"));
        mRectPain.setAntiAlias(true);
        mRectPain.setColor(Color.RED);

        mStrView = new TextView(getContext());
        mStrView.setTextColor(Color.parseColor("#FFECD4"));
        mStrView.setBackground(getContext().getResources().getDrawable(R.drawable.common_shape_000000_circle_8_fram));
        mStrView.setPadding(DimenUtils.dp2px(8), DimenUtils.dp2px(7), DimenUtils.dp2px(8), DimenUtils.dp2px(7));

        mViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pushes the label far below the visible area until onMeasure sets a real margin.
        mViewLayoutParams.topMargin = Integer.MAX_VALUE;
        mStrView.setVisibility(INVISIBLE);
        addView(mStrView, mViewLayoutParams);
        // Setting a background clears the ViewGroup's no-draw flag, so onDraw runs and the
        // triangle gets painted.
        setBackgroundColor(getResources().getColor(R.color.coreui_transparent));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call measures the label first, so its measured width and height below are
        // current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 尚未通过show()设置锚点
        if (mAnchorLocation == null)
            return;

        // The content view's position is read again on every pass rather than cached in show().
        int[] rootLocation = new int[2];
        mAcRootView.getLocationOnScreen(rootLocation);
        int x = mAnchorLocation[0] - rootLocation[0];
        // Screen coordinates minus the content view's screen position give coordinates inside the
        // content view this overlay fills.
        int y = mAnchorLocation[1] - rootLocation[1];

        // Above if the label plus triangle fit over the anchor: with y 300, label height 80 and
        // triangle 27, 300 - 107 = 193 > 0, so above; with y 50 the result is negative, so below.
        boolean isTop = y - (mStrView.getMeasuredHeight() + mTriangleHeight) > 0;

        // Half the anchor width is an int division: x 200 and width 100 give centerX 250, and a
        // 180-wide label gets leftMargin 250 - 90 = 160.
        float centerX = x + mAnchorView.getMeasuredWidth() / 2;
        mViewLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
        mViewLayoutParams.leftMargin = (int) (centerX - (mStrView.getMeasuredWidth() / 2));

        // A negative margin becomes 10dp; one that overflows the right edge is pulled back, e.g.
        // screen 1080, label 300, margin 900 gives 1080 - 300 - 30 = 750 at density 3.
        if (mViewLayoutParams.leftMargin < 0)
            mViewLayoutParams.leftMargin = DimenUtils.dp2px(10);
        if (mViewLayoutParams.leftMargin + mStrView.getMeasuredWidth() > ScreenUtil.getScreenWidth())
            mViewLayoutParams.leftMargin = ScreenUtil.getScreenWidth() -
                    mStrView.getMeasuredWidth() - DimenUtils.dp2px(10);

        // Above: the label's bottom sits one triangle height over the anchor's top edge.
        if (isTop) {
            // 展示在顶部
            mViewLayoutParams.topMargin = (int) (y - mStrView.getMeasuredHeight() - mTriangleHeight);
        } else {
            // Below: the label's top sits one triangle height under the anchor's bottom edge,
            // using the height cached in show().
            mViewLayoutParams.topMargin = (int) (y + mAnchorHeight + mTriangleHeight);

        }
    }


    @Override
    protected void onDraw(Canvas canvas) {


        if (mAnchorLocation != null) {
            // Setting the params requests a new layout, so margins from the last measure pass
            // reach the label.
            mStrView.setLayoutParams(mViewLayoutParams);

            Logger.log(new Object[]{"mViewLayoutParams.leftMargin:" + mViewLayoutParams.leftMargin + "||mViewLayoutParams.topMargin:" + mViewLayoutParams.topMargin});
            // The label appears only once both margins are positive, so the initial leftMargin of
            // 0 keeps it hidden; nothing here hides it again.
            if (mViewLayoutParams.leftMargin > 0 && mViewLayoutParams.topMargin > 0)
                mStrView.setVisibility(VISIBLE);


            int[] rootLocation = new int[2];
            mAcRootView.getLocationOnScreen(rootLocation);
            int x = mAnchorLocation[0] - rootLocation[0];
            int y = mAnchorLocation[1] - rootLocation[1];

            // Same side test as onMeasure, so the triangle always points from the label's side.
            boolean isTop = y - (mStrView.getMeasuredHeight() + mTriangleHeight) > 0;

            float centerX = x + mAnchorView.getMeasuredWidth() / 2;


            // Points down: the base lies on the label's bottom edge and the apex touches the
            // anchor's top, e.g. centerX 250 and width 36 give a base from 232 to 268.
            if (isTop) {
                // 展示在顶部
                int vertex1x = (int) (centerX - mTriangleWidth / 2);
                int vertex1y = (int) (y - mTriangleHeight);

                int vertex2x = (int) (centerX + mTriangleWidth / 2);
                int vertex2y = (int) (y - mTriangleHeight);

                int vertex3x = (int) centerX;
                int vertex3y = y;
                Logger.log(new Object[]{"vertex1x:" + vertex1x + "|vertex1y:" + vertex1y + "\n" +
                        "vertex2x:" + vertex2x + "|vertex2y" + vertex2y + "\n" +
                        "vertex3x:" + vertex3x + "|vertex3y:" + vertex3y
                });
                Path path = new Path();
                path.moveTo(vertex1x, vertex1y);
                path.lineTo(vertex2x, vertex2y);
                path.lineTo(vertex3x, vertex3y);
                path.close();
                canvas.drawPath(path, mTrianglePain);
            } else {

                // Points up: the base lies on the label's top edge and the apex touches the
                // anchor's bottom.
                int vertex1x = (int) (centerX - mTriangleWidth / 2);
                int vertex1y = (int) (y + mAnchorHeight + mTriangleHeight);

                int vertex2x = (int) (centerX + mTriangleWidth / 2);
                int vertex2y = (int) (y + mAnchorHeight + mTriangleHeight);

                int vertex3x = (int) centerX;
                int vertex3y = y + mAnchorHeight;

                Logger.log(new Object[]{"vertex1x:" + vertex1x + "|vertex1y:" + vertex1y + "\n" +
                        "vertex2x:" + vertex2x + "|vertex2y" + vertex2y + "\n" +
                        "vertex3x:" + vertex3x + "|vertex3y:" + vertex3y
                });
                Path path = new Path();
                path.moveTo(vertex1x, vertex1y);
                path.lineTo(vertex2x, vertex2y);
                path.lineTo(vertex3x, vertex3y);
                path.close();
                canvas.drawPath(path, mTrianglePain);

            }

        }
        // Children are drawn after onDraw, so the label is painted over the triangle.
        super.onDraw(canvas);
    }


    /**
     * Returns without showing anything if the context is not an Activity or its content view is
     * not a ViewGroup; calling it again while attached makes addView throw, because the view
     * already has a parent.
     */
    public void show(View anchorView) {
        Context context = getContext();

        // 获取Activity的上下文
        if (!(context instanceof Activity))
            return;
        View view = ((Activity) context).findViewById(android.R.id.content);
        // view应该是一个ViewGroup
        if (view == null || !(view instanceof ViewGroup))
            return;
        mAcRootView = (ViewGroup) view;
        mAcRootView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAnchorView = anchorView;
        mAnchorLocation = new int[2];
        // A one-time snapshot: if the anchor moves later, the overlay does not follow.
        anchorView.getLocationOnScreen(mAnchorLocation);
        mAnchorWidth = anchorView.getMeasuredWidth();
        mAnchorHeight = anchorView.getMeasuredHeight();
        // Requests a redraw; postInvalidate may be called from any thread.
        postInvalidate();
    }

    /**
     * 设置提示文本
     */
    public void setText(String text) {
        mStrView.setText(text);
    }

    /**
     * 设置文本大小，单位dp
     */
    public void setTextSize(int size) {
        // The size is interpreted as dp via COMPLEX_UNIT_DIP, whenever it is called.
        mStrView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * The first event of any touch detaches the overlay; the parent check keeps a second event
     * from removing it again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击后移除掉当前显示的View
        if (getParent() == mAcRootView)
            mAcRootView.removeView(this);
        return super.onTouchEvent(event);

    }
}
