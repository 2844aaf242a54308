/*
 * Shows one of three lists, chosen by an integer type, each backed by a list that
 * IntegralManagerPresenter owns. newInstance stores the type in the arguments; initView restores
 * it, disables pull-to-refresh, enables load-more and builds the adapter for that type over the
 * presenter's live list. lazyLoad and load-more both call loadData, which asks the presenter for
 * that type's data. The presenter updates its list in place and calls notifyDataChanged with the
 * type code, which refreshes the same adapter. Type 0 uses a two-column grid, while types 1 and 2
 * use a vertical list.
 */
package com.cynolio.relx.relx.ui.welfare.center.integral;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.ui.welfare.center.integral.adapter.IntegralExchangeAdapter;
import com.cynolio.relx.relx.ui.welfare.center.integral.adapter.IntegralIncomeAdapter;
import com.cynolio.relx.relx.ui.welfare.center.integral.adapter.IntegralMallAdapter;
import com.cynolio.relx.relx.view.decoration.RecyclerViewGridDecoration;

import unnamed.AgeCertifyUtils;
import unnamed.BaseTimedFragment;
import unnamed.ClickThrottle;
import unnamed.EventKeys;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RouterNavigator;
import unnamed.SensorsAnalytics;

public class IntegralManagerFragment extends BaseTimedFragment<IntegralManagerPresenter> implements IntegralManagerContract.View2 {


    /**
     * These fields are package-visible so the generated binding class can assign them.
     */
    @BindView(R.id.mrv_view)
    RecyclerView mMrvView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Only the adapter for the current type is created; the other two stay null.
     */
    private IntegralIncomeAdapter incomeAdapter;
    private IntegralExchangeAdapter exchangeAdapter;
    private IntegralMallAdapter mallAdapter;

    /**
     * 0-积分商城-1-兑换记录-2-积分明细
     */
    private int type;

    /**
     * The argument key shared by newInstance and initView.
     */
    private static final String ARG_TYPE = "type";

    /**
     * The type is written both to the field and to the arguments. The arguments survive the system
     * recreating the fragment, whereas a recreated instance would start with the field at 0.
     */
    public static IntegralManagerFragment newInstance(int i) {
        IntegralManagerFragment fragment = new IntegralManagerFragment();
        fragment.type = i;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_fragment;
    }

    /**
     * The first load passes reload=true, which makes type 2 start from page 1. Types 0 and 1
     * ignore the flag.
     */
    @Override
    public void lazyLoad() {
        loadData(true);
    }


    @Override
    public void initView() {
        if (getArguments() != null) {
            // If the key is missing, the current field value is kept as the default.
            type = getArguments().getInt(ARG_TYPE, type);
        }
        // With pull-to-refresh off, load-more is the only user-triggered request. It passes false,
        // which advances a page only for type 2; types 0 and 1 simply repeat their request.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout callback) {
                loadData(false);
            }
        });
        initRecyclerView();
    }

    /**
     * Any type other than 0, 1 or 2 sends no request.
     */
    public void loadData(boolean reload) {
        if (type == 0) {
            presenter.requestWelfareMall();
        } else if (1 == type) {
            presenter.requestExchangeRecords();
        } else if (2 == type) {
            presenter.requestIntegralRecords(reload);
        }
    }


    /**
     * Must run after initView has restored type, because the branch taken here decides which
     * adapter exists. notifyDataChanged later picks an adapter with the same codes.
     */
    private void initRecyclerView() {
        Logger.logTag("TAG", type);
        // 积分 商城
        if (type == 0) {
            // The adapter receives the presenter's own list object, so the presenter's clear and
            // addAll change what is shown, and only a notify is needed afterwards.
            mallAdapter = new IntegralMallAdapter(presenter.getWelfareMallItems());
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // Column count 2 matches the grid's span, with 20 as the spacing argument.
            RecyclerViewGridDecoration decoration = new RecyclerViewGridDecoration(2, 20, false);
            mMrvView.setLayoutManager(layoutManager);
            mMrvView.addItemDecoration(decoration);
            mMrvView.setAdapter(mallAdapter);
            mMrvView.setNestedScrollingEnabled(true);
            // Inflated without a parent and shown by the adapter while its list is empty; the
            // message text differs for each type.
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pay_manager_item_empty_adapter, null);
            TextView textView = emptyView.findViewById(R.id.tv_content_empty);
            textView.setText(R.string.pay_manager_not_have_goods);
            mallAdapter.setEmptyView(emptyView);
            mallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap right after another one returns here. Tracking comes next, before the
                    // age check, so the event is recorded even when that check then blocks
                    // navigation.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    SensorsAnalytics.eventBuilder().track2(EventKeys.ExchangeGift.exchangeGifts);
                    // A true result stops here; the detail page opens only when the check returns
                    // false.
                    if (AgeCertifyUtils.checkAgeCertify(getActivity(), null)) {
                        return;
                    }

                    // position indexes the same list the adapter displays, so it points at the
                    // tapped item. The first argument is "0" here and "1" for exchange records.
                    RouterNavigator.navigateToProductDetail("0", presenter.getWelfareMallItems().get(position).getUrl());
                }
            });
        }
        // 兑换记录
        else if (1 == type) {
            exchangeAdapter = new IntegralExchangeAdapter(presenter.getExchangeRecords());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mMrvView.setLayoutManager(layoutManager);
            mMrvView.setAdapter(exchangeAdapter);
            mMrvView.setNestedScrollingEnabled(true);
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pay_manager_item_empty_adapter, null);
            TextView textView = emptyView.findViewById(R.id.tv_content_empty);
            textView.setText(R.string.pay_manage_you_not_have_swap_record);
            exchangeAdapter.setEmptyView(emptyView);
            exchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // No click throttle or tracking is applied here; a record with a null or empty
                    // detail URL does nothing when tapped.
                    String detailUrl = presenter.getExchangeRecords().get(position).record_detail_url;
                    if (!TextUtils.isEmpty(detailUrl)) {
                        RouterNavigator.navigateToProductDetail("1", detailUrl);
                    }
                }
            });
        }
        //积分明细
        else if (2 == type) {
            incomeAdapter = new IntegralIncomeAdapter(presenter.getIntegralRecords());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mMrvView.setLayoutManager(layoutManager);
            mMrvView.setAdapter(incomeAdapter);
            mMrvView.setNestedScrollingEnabled(true);
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pay_manager_item_empty_adapter, null);
            TextView textView = emptyView.findViewById(R.id.tv_content_empty);
            textView.setText(R.string.pay_manage_you_not_have_budget_record);
            // The points-detail list gets no item click listener.
            incomeAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Both the refresh and the load-more indicators are ended, since the presenter's callbacks do
     * not say which one was running.
     */
    @Override
    public void finishRefreshing() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * The parameter shadows the field, so the presenter's argument picks the adapter. Each request
     * passes its own code: 0 for the mall, 1 for exchange records and 2 for point records.
     */
    @Override
    public void notifyDataChanged(int type) {
        if (type == 0) {
            mallAdapter.notifyDataSetChanged();
        } else if (1 == type) {
            exchangeAdapter.notifyDataSetChanged();
        } else if (2 == type) {
            incomeAdapter.notifyDataSetChanged();
        }
    }


}
