/*
 * Shows topic categories in a vertical list whose rows come from the presenter's item list.
 * Pull-to-refresh asks the presenter for a fresh load, and reaching the end asks for more. The
 * presenter answers through notifyDataChanged, showEmptyView or showErrorView. Tapping a row opens
 * that category's tag dynamic page and reports an analytics event with its name.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.common.widget.LoadingEmptyView;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.topicsquare.discovertopic.topclassification.TopClassificationContract;
import com.zenvelix.social.ui.topicsquare.discovertopic.topclassification.TopClassificationPresenter;
import com.zenvelix.social.ui.topicsquare.discovertopic.topclassification.TopicClassyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 描述:话题分类
 */
public class TopClassificationFragment extends BaseTimedFragment<TopClassificationPresenter> implements TopClassificationContract.IView {
    private static final String TAG = TopClassificationFragment.class.getSimpleName();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingEmptyView emptyView;
    private TopicClassyAdapter topicAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.social_fragment_topclassification;
    }

    @Override
    protected void initView() {
        refreshLayout = rootView.findViewById(R.id.sl_layout);
        recyclerView = rootView.findViewById(R.id.rv_list);
        emptyView = rootView.findViewById(R.id.view_empty);
        // Reads presenter, so the presenter must be set before initView runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getUIContext(), RecyclerView.VERTICAL, false));
        // The adapter is built from presenter.getItems(), and clicks index that same list, so both
        // must stay in the same order.
        topicAdapter = new TopicClassyAdapter(presenter.getItems());
        recyclerView.setAdapter(topicAdapter);
    }

    @Override
    protected void initListener() {
        // topicAdapter is used below, so initListener must run after initView.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadData(true);
            }
        });
        topicAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes presenter.getItems() directly.
        String cid = presenter.getItems().get(position).getId();
        String name = presenter.getItems().get(position).getName();
        RouteNavigator2.openTagDynamicPage(cid, name);
        trackCategoryClick(name);
    }

    /**
     * 上报分类点击事件
     */
    private void trackCategoryClick(String categoryName) {
        // Sends the event "topic_square_category_click" with the category name under "topic_name".
        SensorsAnalytics.eventBuilder()
                .put("topic_name", categoryName)
                .track2("topic_square_category_click");
    }

    @Override
    public void notifyDataChanged() {
        // Both the refresh and load-more indicators are finished, whichever one started the load.
        emptyView.hide();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Guards calls that arrive before initView created the adapter.
        if (topicAdapter != null) {
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyView() {
        // Shown with the empty-topic icon; the error view below has none.
        emptyView.show("暂无数据",R.mipmap.social_icon_topic_empty);
    }

    @Override
    public void showErrorView() {
        emptyView.show("网络异常,请稍后重试");
        // A retry listener is set each time the error shows; retry shows the loading state and
        // asks for a refresh load, as pull-to-refresh does.
        emptyView.setOnLoadingListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadData(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
