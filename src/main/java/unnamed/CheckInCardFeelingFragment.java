/*
 * Shows a vertical list of check-in feelings with pull-to-refresh turned off and load-more turned
 * on, so new items arrive only by scrolling to the end. The adapter is built from the presenter's
 * feeling list. notifyFeelingsChanged ends the load-more spinner and redraws every row. Tapping a
 * row opens that feeling as a post detail page and tracks the click.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.CheckInCardFeelingEntity;
import com.zenvelix.social.ui.adapter.CheckInCardFeelingAdapter;
import com.zenvelix.social.ui.punchcard.CheckInCardFeelingContract;
import com.zenvelix.social.ui.punchcard.CheckInCardFeelingPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class CheckInCardFeelingFragment extends BaseTimedFragment<CheckInCardFeelingPresenter> implements CheckInCardFeelingContract.CheckInCardFeelingView {

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private CheckInCardFeelingAdapter adapter;

    /**
     * Expects initViews to have created refreshLayout and adapter.
     */
    @Override
    protected void bindListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadFeelings(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A null or empty list makes the tap do nothing. The position is used directly as
                // a list index, and the item's id is opened as a post id with empty source and
                // request ids.
                if(presenter.getFeelingList()!=null && !presenter.getFeelingList().isEmpty()){
                    String id = String.valueOf(((CheckInCardFeelingEntity) presenter.getFeelingList().get(position)).getId());
                    RouteNavigator2.openDynamicDetail(id,"","");
                    SensorsAnalytics.eventBuilder()
                            .put("post_id", id)
                            .track2("smokecard_emotion_click");
                }
            }
        });
    }

    @Override
    protected void initViews() {
        recyclerView = rootView.findViewById(R.id.rv_list);
        refreshLayout = rootView.findViewById(R.id.sl_layout);
        refreshLayout.setEnableRefresh(false);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        adapter = new CheckInCardFeelingAdapter(presenter.getFeelingList());
        recyclerView.setAdapter(adapter);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_in_card_feeling;
    }

    @Override
    public void notifyFeelingsChanged() {
        if(adapter!=null){
            // finishLoadMore runs only once the adapter exists, because initViews sets both up
            // together.
            refreshLayout.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    }
}
