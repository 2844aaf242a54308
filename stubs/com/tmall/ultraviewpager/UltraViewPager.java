// Stand-in for UltraViewPager (com.tmall.ultraviewpager): a FrameLayout around an androidx ViewPager that can loop
// its pages (positions run on past the page count; callers take them modulo the count), turn pages on a timer,
// and show a dot indicator built through getIndicator().
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {HORIZONTAL, VERTICAL}

    public enum Orientation {HORIZONTAL, VERTICAL}

    /** Loop copies of the pages offered to the ViewPager when looping. */
    private static final int LOOP_COPIES = 400;

    private final ViewPager viewPager;
    private UltraViewPagerIndicator indicator;
    private PagerAdapter adapter;
    private LoopAdapter loopAdapter;
    private boolean infiniteLoop;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int autoScrollInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pages keep turning while the user touches the pager, because nothing here pauses this timer;
     * UltraViewPager stops its timer on a touch-down and restarts it when the touch ends.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (loopAdapter != null && loopAdapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < loopAdapter.getCount() ? next : 0, true);
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.invalidate();
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        loopAdapter = new LoopAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        viewPager.setCurrentItem(loopAdapter.startPosition(), false);
        if (indicator != null) indicator.invalidate();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        if (this.infiniteLoop == infiniteLoop) return;
        this.infiniteLoop = infiniteLoop;
        if (adapter != null) setAdapter(adapter);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        if (listener != null) viewPager.addOnPageChangeListener(listener);
    }

    /** The ViewPager here scrolls horizontally only; the mode is taken as given. */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        handler.removeCallbacks(autoScroll);
        if (intervalInMillis > 0) handler.postDelayed(autoScroll, intervalInMillis);
    }

    public UltraViewPagerIndicator initIndicator() {
        disableIndicator();
        indicator = new UltraViewPagerIndicator(getContext(), this);
        return indicator;
    }

    public UltraViewPagerIndicator getIndicator() {
        return indicator;
    }

    public void disableIndicator() {
        if (indicator != null) removeView(indicator);
        indicator = null;
    }

    /** Pages of the caller's adapter (not the looped count). */
    int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The caller's page now shown. */
    int getCurrentPage() {
        int count = getPageCount();
        return count == 0 ? 0 : viewPager.getCurrentItem() % count;
    }

    void attachIndicator(UltraViewPagerIndicator view, LayoutParams params) {
        if (view.getParent() == null) addView(view, params); else view.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            handler.removeCallbacks(autoScroll);
            handler.postDelayed(autoScroll, autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    /** Offers the caller's pages LOOP_COPIES times over while looping with more than one page. */
    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter inner;

        LoopAdapter(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (viewPager.getAdapter() == LoopAdapter.this) {
                        notifyDataSetChanged();
                        if (indicator != null) indicator.invalidate();
                    }
                }
            });
        }

        private boolean looping() {
            return infiniteLoop && inner.getCount() > 1;
        }

        int startPosition() {
            return looping() ? inner.getCount() * (LOOP_COPIES / 2) : 0;
        }

        @Override
        public int getCount() {
            return looping() ? inner.getCount() * LOOP_COPIES : inner.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, position % inner.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, position % Math.max(1, inner.getCount()), object);
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }
    }
}
