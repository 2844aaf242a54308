package com.cynolio.relx.relx.view;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomTabView extends LinearLayout {
    //提供的bottomAdapter
    private BottomTabAdapter adapter;

    private TabDataChangeObserve observe = new TabDataChangeObserve();

    private List<View> mChildViews = new ArrayList<>();


    public BottomTabView(Context context) {
        super(context);
        initView();
    }


    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setAdapter(BottomTabAdapter adapter) {
        //清除前adapter的通知
        if (this.adapter != null) this.adapter.unRegisterDataChangeObservable(observe);
        this.adapter = adapter;
        //注册adapter的通知
        this.adapter.registerDataChangeObservable(observe);
        startAdapter();
    }

    private void startAdapter() {
        // With zero items the current tabs are kept rather than cleared.
        if (adapter == null || adapter.getCount() == 0) return;
        this.removeAllViews();
        mChildViews.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.createTabView(this, i);
            mChildViews.add(view);
            // Zero width with weight 1 shares the bar's width equally among all tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            this.addView(view);
            // Binding happens after addView, so the tab already carries its layout params.
            adapter.covert(view, i);
        }
    }


    /**
     * 数据变化的观察者
     */
    class TabDataChangeObserve {


        /**
         * A changed item count rebuilds every tab. An unchanged count rebinds the existing views
         * in place.
         */
        void onChange() {

            //当item的个数发生变化，就从新创建
            if (checkIfNeedRemoveAllView()) {
                startAdapter();
            } else {
                for (int i = 0; i < mChildViews.size(); i++) {
                    adapter.covert(mChildViews.get(i), i);
                }
            }


        }
    }

    private boolean checkIfNeedRemoveAllView() {
        if (adapter == null)
            return false;
        if (adapter.getCount() != mChildViews.size())
            return true;
        return false;
    }

    static class TabDataChangeObservable extends Observable<TabDataChangeObserve> {

        void notifyDataSetChange() {
            // Every registered observer is notified; with none registered nothing happens.
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onChange();
                }
            }
        }
    }

    /**
     * bottomAdapter类
     */
    public abstract static class BottomTabAdapter {


        private TabDataChangeObservable observable = new TabDataChangeObservable();

        public void notifyDataSetChange() {
            observable.notifyDataSetChange();
        }

        void registerDataChangeObservable(TabDataChangeObserve observe) {
            observable.registerObserver(observe);
        }

        void unRegisterDataChangeObservable(TabDataChangeObserve observe) {
            observable.unregisterObserver(observe);
        }

        /**
         * 返回item的总数量
         */
        public abstract int getCount();

        /**
         * 返回item对应的view
         */
        public abstract View createTabView(View container, int position);

        /**
         * 查找数据并填充
         */
        public abstract void covert(View view, int position);
    }


}
