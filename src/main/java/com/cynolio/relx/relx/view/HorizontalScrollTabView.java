/*
 * Builds a horizontally scrolling strip of tab views from an adapter. setTabAdapter registers this
 * view's observer with the adapter and builds the tabs. startAdapter empties the inner horizontal
 * row and, for each data item, takes a view from the adapter, adds it, gives it a click listener
 * holding its index and binds the item to it. Calling notifyDataSetChange on the adapter rebuilds
 * every tab through that observer. A tab click reports its index and scrolls that tab to the left
 * edge, which smoothScrollToPosition also does from code.
 */
package com.cynolio.relx.relx.view;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平滚动布局
 */
public class HorizontalScrollTabView extends HorizontalScrollView {

    /**
     * The scroll view's only child; tabs are added to it in data order, so a child's index equals
     * its item's index.
     */
    private LinearLayout       mLineContent;
    private BaseTabAdapter     adapter;
    private OnItemTabClickListener    onItemTabClickListener;
    private TabDataObserve dataObserve = new TabDataObserve();

    public HorizontalScrollTabView(Context context) {
        super(context);
        initView();
    }

    public HorizontalScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalScrollTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mLineContent = new LinearLayout(getContext());
        mLineContent.setOrientation(LinearLayout.HORIZONTAL);
        addView(mLineContent);
    }

    /**
     * Expects a non-null adapter, since it is registered right away; unregistering the previous
     * one first keeps its notifications from rebuilding this view.
     */
    public void setTabAdapter(BaseTabAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetChangeObserve(dataObserve);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetChangeObserve(dataObserve);
        startAdapter();
    }

    private void startAdapter() {
        if (adapter == null) {
            return;
        }
        // Clearing first means a rebuild replaces the tabs instead of appending a second set.
        mLineContent.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tabView = adapter.getTabView(mLineContent, i);
            mLineContent.addView(tabView);
            // Each listener keeps the index from this pass; a rebuild makes new listeners with
            // fresh indices.
            tabView.setOnClickListener(new OnTabClickListener(i));
            adapter.bindData(tabView, adapter.getData().get(i), i);
        }
    }

    /**
     * The position must be an existing tab index, since getChildAt returns null outside that
     * range; scrolling to the child's x within the row brings that tab to the left edge as far as
     * the scroll range allows.
     */
    public void smoothScrollToPosition(int position) {
        View childAt = mLineContent.getChildAt(position);
        smoothScrollTo((int) childAt.getX(), 0);
    }


    public void setOnItemTabClickListener(OnItemTabClickListener onItemTabClickListener) {
        this.onItemTabClickListener = onItemTabClickListener;
    }

    public interface OnItemTabClickListener {
        void onItemTabClick(int position);
    }

    /**
     * An inner class, so its callback rebuilds the view that owns it.
     */
    class TabDataObserve {
        public void notifyDataSetChange() {
            startAdapter();
        }
    }

    public static class TabDataObservable extends Observable<TabDataObserve> {

        /**
         * Only the first registered observer is told, so one adapter drives at most one tab view.
         * Nothing happens when no observer is registered.
         */
        public void notifyDataSetChange() {
            if (mObservers.isEmpty()) {
                return;
            }
            mObservers.get(0).notifyDataSetChange();
        }
    }

    /**
     * Owns the item list that both getCount and startAdapter read; subclasses supply the tab view
     * and the binding.
     */
    public static abstract class BaseTabAdapter<T, E> {
        private TabDataObservable observable = new TabDataObservable();
        private List<T>           data       = new ArrayList<>();

        public List<T> getData() {
            return data;
        }

        protected int getCount() {
            return data.size();
        }

        /**
         * Only changes the list; call notifyDataSetChange afterwards to rebuild the tabs.
         */
        public void addAll(List<T> list, boolean clear) {
            if (clear) {
                data.clear();
            }
            data.addAll(list);
        }

        void registerDataSetChangeObserve(TabDataObserve observe) {
            observable.registerObserver(observe);
        }

        void unregisterDataSetChangeObserve(TabDataObserve observe) {
            observable.unregisterObserver(observe);
        }

        public void notifyDataSetChange() {
            observable.notifyDataSetChange();
        }

        public abstract <E extends View> E getTabView(View parent, int position);

        public abstract void bindData(E view, T data, int position);
    }

    class OnTabClickListener implements View.OnClickListener {
        private int position;

        public OnTabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (onItemTabClickListener != null) {
                onItemTabClickListener.onItemTabClick(position);
                // The scroll happens only when a listener is set.
                smoothScrollTo((int) view.getX(), 0);
            }
            // The click goes to the analytics helper whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
