/*
 * Shows social-post search results in a refreshable list built by the base social fragment, with
 * the presenter supplying the items and the keyword. Pull-to-refresh and load-more both call the
 * presenter's loadData. When a load ends, loadData calls back onLoadFinished, which stops the
 * indicators and rebuilds the empty view. Each post row that the exposure helper reports sends an
 * impression event. Ad items send an ad-click event and then open their router link.
 */
package com.zenvelix.social.ui.search.result.social.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import unnamed.SensorsAnalytics;
import unnamed.UserManager;
import unnamed.ExposeHelper;
import unnamed.StatusCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator2;
import unnamed.BaseSocialFragment;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.SocialMultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SearchSocialItemFragment extends BaseSocialFragment<SearchSocialItemPresenter> implements SearchSocialItemContract.IView {

    private static final String TAG = SearchSocialItemFragment.class.getSimpleName();

    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Attached to the list in setListeners, after which it reports rows with their adapter
     * position to the callback given there.
     */
    private ExposeHelper exposureHelper = new ExposeHelper();

    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_search_social_item;
    }

    @Override
    public void initAdapter() {
        // Registers the bound list with the base class first, so it is already set when
        // super.initAdapter() runs.
        setRecyclerView(mRecycleView);
        super.initAdapter();
    }

    /**
     * Runs on every load completion: it inflates a new empty view each time and sets it on the
     * adapter.
     */
    private void refreshList() {
        emptyView = View.inflate(getContext(), R.layout.social_layout_search_empty, null);
        adapter.setEmptyView(emptyView);
        ((TextView) emptyView.findViewById(R.id.tv_go_social)).setText("前往不懂就问");
        emptyView.findViewById(R.id.tv_go_social).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the issue page prefilled with the current search keyword; if the presenter
                // is null nothing opens, but the click is still tracked.
                if (presenter != null) {
                    RouteNavigator2.openIssuePageWithContent("184", "不懂就问", presenter.getKeyword(), true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void openAd(SocialMultiItemEntity item) {
        // Tracks the ad title before navigating to the ad's router link, so item.postsInfo.adInfo
        // must be non-null here.
        SensorsAnalytics.eventBuilder().put("infor_stream_name", item.postsInfo.adInfo.title).track("search_insert_click");
        openLink(item.postsInfo.adInfo.router);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more: no loading overlay, and the presenter moves on to the next page.
                presenter.loadData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh: no overlay, and the presenter resets to page 1.
                presenter.loadData(false, true);
            }
        });
        exposureHelper.attach(mRecycleView, new StatusCallback() {
            @Override
            public void onResult(boolean visible, int position) {
                // The visible flag is not checked: every callback looks up the item at that
                // adapter position in the presenter's list, and only post items are tracked.
                SocialMultiItemEntity item = presenter.getItems().get(position);
                if (item.isPost()) {
                    SensorsAnalytics.eventBuilder()
                            .put("post_id", item.postsInfo.getId())
                            .put("post_tab", "")
                            .put("request_id", TextUtils.isEmpty(item.postsInfo.getRequestId()) ? "" : item.postsInfo.getRequestId())
                            .put("recall_type", TextUtils.isEmpty(item.postsInfo.getRecall_type()) ? "" : item.postsInfo.getRecall_type())
                            .put("rank_id", UserManager.getInstance().getUserId())
                            .put("show_location", "" + position)
                            .put("show_pic", "")
                            .put("show_user_name", "")
                            .put("source_now", "搜索结果信息流")
                            .track("public_showaround");
                    // Flushes queued events right after each impression is tracked.
                    SensorsAnalytics.eventBuilder().flush();
                }
            }
        });
    }

    @Override
    public void onLoadFinished() {
        // One callback serves both refresh and load-more, so both indicators are finished,
        // whichever one was running.
        refreshList();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
