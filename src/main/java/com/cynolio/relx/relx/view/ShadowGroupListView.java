/*
 * Stacks views from a ShadowAdapter vertically on a rounded card with a soft shadow and a vertical
 * gradient fill from startColor to endColor, inset 5dp from each edge. setAdapter moves the view's
 * single observer to the new adapter and rebuilds the children; a later notifyDataChange on that
 * adapter rebuilds them again through the observer. onMeasure sizes the view to the offered width
 * and the children's total height plus the inset, and onDraw paints the card beneath the children.
 */
package com.cynolio.relx.relx.view;

import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

public class ShadowGroupListView extends LinearLayout {
    private Paint  mShadowPaint;
    private Paint  mGradientPaint;
    private RectF  rectF;
    private float  mBackgroundRadius;
    private int    DEFAULT_PADDING = DensityUtil.dp2px(5.0F);
    private float  mShadowRadius   = 20;
    private int    startColor      = Color.parseColor("#F9F9F9");
    private int    endColor        = Color.parseColor("#FFFFFF");
    private int    mShadowColor    = Color.parseColor("#22000000");
    /**
     * Built on the first draw from the height at that moment and then kept, so a later height
     * change leaves the gradient as it was unless setGradient replaces it.
     */
    private Shader gradient;
    /**
     * One observer per view, registered with at most one adapter at a time.
     */
    private        ShadowListDataObserve observe;
    private        ShadowAdapter         adapter;

    public ShadowGroupListView(Context context) {
        super(context);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        observe = new ShadowListDataObserve();
        initView();
    }

    public ShadowGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        observe = new ShadowListDataObserve();
        initView();
    }

    public ShadowGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        observe = new ShadowListDataObserve();
        initView();
    }

    private void initView() {
        setWillNotDraw(false);
        setBackground(new ColorDrawable(Color.TRANSPARENT));
        setOrientation(VERTICAL);
        // Drawing in a software layer makes Paint.setShadowLayer render around shapes such as the
        // rounded card.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setPadding(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING);
        mBackgroundRadius = DensityUtil.dp2px(5.0F);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            if (rectF == null) {
                rectF = new RectF();
            }
            rectF.left = DEFAULT_PADDING;
            rectF.top = DEFAULT_PADDING;
            rectF.right = getMeasuredWidth() - DEFAULT_PADDING;
            rectF.bottom = getMeasuredHeight() - DEFAULT_PADDING;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // The spec's size is used whatever its mode, so the view takes the width it is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // measureChild measures each child against this view's specs minus its padding; child
            // margins are not added to the height.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height += child.getMeasuredHeight();
        }
        // Example: children 100 and 60 px tall with a 15 px inset give 160 + 30 = 190 px.
        setMeasuredDimension(width, height + DEFAULT_PADDING * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mShadowPaint.setColor(Color.WHITE);

        if (gradient == null) {
            // The gradient runs from the card's top edge to its bottom edge and is clamped beyond
            // them.
            gradient = new LinearGradient(0, DEFAULT_PADDING, 0, getMeasuredHeight() - DEFAULT_PADDING, new int[] { startColor, endColor }, null, Shader.TileMode.CLAMP);
            mGradientPaint.setShader(gradient);
        }
        mShadowPaint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
        // The white shadow-casting card is drawn first and the gradient over the same shape, so
        // only the shadow shows outside the gradient fill.
        canvas.drawRoundRect(rectF, mBackgroundRadius, mBackgroundRadius, mShadowPaint);
        canvas.drawRoundRect(rectF, mBackgroundRadius, mBackgroundRadius, mGradientPaint);
        mShadowPaint.setShadowLayer(0, 0, 0, 0);
        super.onDraw(canvas);
    }

    /**
     * This setter and the three after it only store the value without invalidating, so a change
     * shows at the next redraw.
     */
    public void setShadowRadius(float mShadowRadius) {
        this.mShadowRadius = mShadowRadius;
    }

    public void setBackGroundRadius(float mBackgroundRadius) {
        this.mBackgroundRadius = mBackgroundRadius;
    }

    public void setGradient(Shader gradient) {
        this.gradient = gradient;
        mGradientPaint.setShader(gradient);
    }

    public void setShadowColor(int mShadowColor) {
        this.mShadowColor = mShadowColor;
    }

    /**
     * A null adapter is allowed and leaves the view without children.
     */
    public void setAdapter(ShadowAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataChangeObserve(observe);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataChangeObserve(observe);
        }
        startAdapter();
    }

    private void startAdapter() {
        // Children are removed before the adapter checks, so a null adapter or an empty list
        // leaves the view empty.
        if (getChildCount() != 0) {
            removeAllViews();
        }
        if (this.adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            // Every rebuild asks the adapter for new views; none are reused.
            View layoutView = adapter.getLayoutView(i);
            addView(layoutView);
            adapter.bindData(adapter.data.get(i), layoutView, i);
        }
        // Asks for a new measure so the height follows the new children.
        requestLayout();
    }

    public static abstract class ShadowAdapter<T, E extends View> {
        private   ShadowListDataObservable observable = new ShadowListDataObservable();
        protected Context                  mContext;
        protected List<T>                  data       = new ArrayList<>();

        /**
         * Items are copied into the adapter's own list, so later changes to the caller's list are
         * not seen.
         */
        protected ShadowAdapter(Context context, List<T> data) {
            this.mContext = context;
            this.data.clear();
            this.data.addAll(data);
        }

        public void notifyDataChange() {
            observable.onChange();
        }

        /**
         * Private, yet callable from the enclosing view under Java's nested-class access rules.
         */
        private void registerDataChangeObserve(ShadowListDataObserve observe) {
            observable.registerObserver(observe);
        }

        private void unregisterDataChangeObserve(ShadowListDataObserve observe) {
            observable.unregisterObserver(observe);
        }

        public int getCount() {
            return data.size();
        }

        /**
         * Only changes the list; call notifyDataChange afterwards to rebuild the view.
         */
        public void addAllData(List<T> data, boolean clearFirst) {
            if (clearFirst) {
                this.data.clear();
            }
            this.data.addAll(data);
        }

        public abstract E getLayoutView(int position);

        public abstract void bindData(T data, E view, int position);
    }

    /**
     * An inner class, so onChange rebuilds the view that created it.
     */
    class ShadowListDataObserve {

        private ShadowListDataObserve() {
        }

        void onChange() {
            startAdapter();
        }
    }

    static class ShadowListDataObservable extends Observable<ShadowListDataObserve> {

        private ShadowListDataObservable() {
        }

        public void onChange() {
            // Every registered observer is told. With none registered, nothing happens.
            synchronized (mObservers) {
                // Runs under the same lock Observable uses when registering and unregistering, so
                // the list cannot change during the loop.
                for (int i = 0; i < mObservers.size(); i++) {
                    mObservers.get(i).onChange();
                }
            }
        }
    }
}
