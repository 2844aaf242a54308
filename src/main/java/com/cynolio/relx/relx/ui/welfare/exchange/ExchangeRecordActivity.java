/*
 * Shows the user's exchange records in a pull-to-refresh, load-more list, with an empty or error
 * placeholder. The presenter owns paging and the record list, and the adapter is built on that
 * same list. Pull gestures call refresh or loadMore, and the presenter calls back
 * showExchangeRecordListView or showErrorView when a page arrives or fails. Tapping a row's detail
 * view routes to a target chosen by the record's goods source.
 */
package com.cynolio.relx.relx.ui.welfare.exchange;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.LoadingEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.ExchangeRecordBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouterNavigator;
import unnamed.RouterUtils;

/**
 * @describe：兑换记录
 */

public class ExchangeRecordActivity extends BusinessMvpActivity<ExchangeRecordPresenter> implements ExchangeRecordContract.ExchangeRecordView {
    private static final String TAG = ExchangeRecordActivity.class.getSimpleName();

    private ImageView mIvBack;
    private RecyclerView mRvList;
    private SmartRefreshLayout mSmLayout;
    private LoadingEmptyView lvEmpty;

    private ExchangeRecordListAdapter mAdapter; //兑换记录

    @Override
    public int getContentViewId() {
        return R.layout.app_activity_exchangerecord;
    }

    @Override
    public void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mSmLayout = (SmartRefreshLayout) findViewById(R.id.sl_layout);
        lvEmpty = (LoadingEmptyView) findViewById(R.id.lv_empty);
        mRvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // initListener uses mAdapter and the views looked up here, so it depends on initView
        // having run first.
        mAdapter = new ExchangeRecordListAdapter(mPresenter.getExchangeRecords());
        mRvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mSmLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
        // Fires for the detail view registered in the adapter, and position indexes the
        // presenter's list that the adapter was built on. A DUIBA record opens the product detail
        // page with "0" and its URL, a CRM record is routed by URL, and any other source does
        // nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExchangeRecordBean bean = mPresenter.getExchangeRecords().get(position);
            if ("DUIBA".equals(bean.getGoodsSource())) {
                RouterNavigator.navigateToProductDetail("0", bean.getRoutUrl());
            } else if ("CRM".equals(bean.getGoodsSource())) {
                RouterUtils.navigate(bean.getRoutUrl());
            }
        });
        // Retrying from the placeholder hides it and reloads from the first page.
        lvEmpty.setOnLoadingListener(v -> {
            lvEmpty.hide();
            mPresenter.refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void showExchangeRecordListView() {
        // Both spinners are stopped because the presenter does not say whether a refresh or a
        // load-more produced this call.
        mSmLayout.finishLoadMore();
        mSmLayout.finishRefresh();
        // An empty list shows the empty message, and any rows hide the placeholder.
        if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            lvEmpty.show("你还没有兑换过哟～", R.mipmap.icon_default_hi_coin_empty);
        } else {
            lvEmpty.hide();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView() {
        lvEmpty.show("你还没有兑换过～");
    }
}
