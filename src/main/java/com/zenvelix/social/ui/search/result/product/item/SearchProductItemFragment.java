/*
 * Shows paged product search results in a pull-to-refresh list. The adapter is built on the
 * presenter's own product list. The presenter fills that list and calls back refreshList and
 * finishLoading, so the screen only redraws and never copies data. initData starts the first load.
 * Pull-to-refresh restarts at page one and load-more asks for the next page. Tapping a row opens a
 * pod or device encyclopedia page, depending on the presenter's type, and reports an analytics
 * event.
 */
package com.zenvelix.social.ui.search.result.product.item;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.ProductEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppConfig;
import unnamed.SensorsAnalytics;
import unnamed.BaseTimedFragment;
import unnamed.ClickThrottle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.UserManager;

public class SearchProductItemFragment extends BaseTimedFragment<SearchProductItemPresenter> implements SearchProductItemContract.SearchProductItemView {

    private static final String TAG = SearchProductItemFragment.class.getSimpleName();

    private SearchProductItemAdapter adapter;
    @BindView(R2.id.recycle_view)
    RecyclerView mRvView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mSlLayout;

    private View emptyView;
    /**
     * Set to true in initData before the first load starts.
     */
    private boolean hasLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_search_product_item;
    }

    @Override
    public void initView() {
        // Passes the presenter's list itself rather than a copy, so changes made by the presenter
        // show up after notifyDataSetChanged.
        adapter = new SearchProductItemAdapter(presenter.getProducts());
        mRvView.setAdapter(adapter);
        mRvView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initEmptyView() {
        emptyView = View.inflate(getContext(), R.layout.social_layout_search_product_empty, null);
        // Called from refreshList whenever the list comes back empty, so each empty result
        // inflates a fresh view and attaches a new click listener.
        adapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.tv_go_social).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that comes too soon after the last one is still reported to the
                // analytics helper but opens nothing.
                if (ClickThrottle.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String url = AppConfig.HOST_URL + "/app/product/series";
                UserManager.getInstance().openPage("产品百科", url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindListeners() {
        // 设置下拉刷新加载更多监听器
        mSlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Passes refresh=false, so the presenter moves to the next page and adds results to
            // the list.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 触发加载数据事件
                presenter.loadProducts(false, false);
            }

            // Passes refresh=true, so page resets to 1 and the list is cleared before new results
            // are added.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 触发刷新数据事件
                presenter.loadProducts(true, false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The position indexes the same list the adapter shows, so the row and its entity
                // stay matched.
                ProductEntity entity = presenter.getProducts().get(position);
                String url;
                String title;
                // For example, with type null or "2" and id 7 this builds
                // /app/product/pod?pod_id=7. Any other type builds /app/product/rod?rod_id=7.
                if (presenter.isPodType()) {
                    url = AppConfig.HOST_URL + "/app/product/pod?pod_id=" + entity.id;
                    title = "雾化弹百科";
                } else {
                    url = AppConfig.HOST_URL + "/app/product/rod?rod_id=" + entity.id;
                    title = "雾化器百科";
                }
                UserManager.getInstance().openPage(title, url);
                SensorsAnalytics.eventBuilder()
                        .put("search_product_series", entity.series_name)
                        .put("search_product_name", entity.name)
                        .track("search_product_view");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hasLoaded = true;
        // The first load both shows the loading indicator and reports the search_result_view
        // event.
        presenter.loadProducts(true, true);
    }

    @Override
    public void refreshList() {
        if (presenter.getProducts().size() == 0) {
            initEmptyView();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // One listener serves both refresh and load-more, so both end calls are made whichever one
        // ran.
        mSlLayout.finishLoadMore();
        mSlLayout.finishRefresh();
    }
}
