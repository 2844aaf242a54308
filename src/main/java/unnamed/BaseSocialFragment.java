/*
 * Shows a two-column staggered feed of posts, ads and topic rows held in the presenter's item
 * list. The item methods here edit that list through presenter.getItems() and then notify the
 * adapter, adding the header count to each list index. setRecyclerView must be called before
 * initAdapter, and initAdapter must run before bindListeners, because the listeners are set on the
 * adapter that initAdapter creates. Clicks check login, then open detail pages, toggle likes or
 * open links. Post-operation events from EventManager patch matching items in place, and that
 * subscription is held in disposables until onDestroyView clears it.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.SocialMultiItemEntity;
import com.zenvelix.social.data.entity.TopicSquareEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostOpearteEvent;
import com.zenvelix.social.ui.basesocial.BaseSocialAdapter;
import com.zenvelix.social.ui.basesocial.BaseSocialContract;
import com.zenvelix.social.ui.basesocial.BaseSocialPresenter;
import com.zenvelix.social.widget.decoration.StaggeredDividerItemDecoration;

import java.util.List;

/**
 * @description 社区化信息流
 */
public abstract class BaseSocialFragment<P extends BaseSocialPresenter> extends BaseTimedFragment<P> implements BaseSocialContract.View2 {

    /**
     * Created by initAdapter and null until then, so bindListeners and every notify callback
     * depend on it having run.
     */
    public BaseSocialAdapter adapter;

    /**
     * Holds the post-operation subscription made in bindListeners. onDestroyView clears it rather
     * than disposing it, so the same container can take a new subscription if the view is created
     * again.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    private RecyclerView recyclerView;

    /**
     * Must be called before initAdapter, which uses this field straight away.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void initAdapter() {
        adapter = new BaseSocialAdapter(presenter.getItems());
        adapter.setAutoPlay(presenter.isLoadMoreEnabled());
        adapter.setShowAd(presenter.hasMore());
        adapter.setSource(presenter.getSourceFrom());
        // Two spans; the scroll listener below sizes its position array to match this count.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(getContext(), DensityUtil.dpToPx(4.0F),
                DensityUtil.dpToPx(12.0F), DensityUtil.dpToPx(8.0F), DensityUtil.dpToPx(12.0F));
        recyclerView.addItemDecoration(decoration);
        // With gap handling off, the layout manager does not shift items to close gaps by itself,
        // so the idle-scroll check below calls invalidateSpanAssignments instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (BaseSocialFragment.this.recyclerView !=null){
                    int[] firstVisiblePositions = new int[2];
                    layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                    // Span assignments are redone only when scrolling has stopped and item 1 is
                    // first visible in either column, e.g. first positions {0,1} or {1,2}, so a
                    // gap near the top gets laid out again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstVisiblePositions[0]==1 || firstVisiblePositions[1]==1)){
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        // 关闭动画
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Binding errors are logged and swallowed, so initAdapter still returns with the
        // decoration, layout manager and scroll listener in place.
        try {
            adapter.bindToRecyclerView(recyclerView);
        }catch (Exception exception){
            Logger.d(exception);
        }
    }

    @Override
    protected void bindListeners() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a post opens its detail page and is tracked, a tap on an ad goes to
                // openAd, and any other row type is ignored.
                if (LoginChecker2.checkLogin(getActivity())) {
                    List<SocialMultiItemEntity> items = presenter.getItems();
                    SocialMultiItemEntity postsInfo = items.get(position);
                    if(items.get(position).isPost()){
                        RouteNavigator2.openDynamicDetail("" + postsInfo.postsInfo.getId(),presenter.getSourceFromArgs(),postsInfo.postsInfo.getRequestId());
                        // Empty request and recall ids are sent as empty strings, and source_now
                        // falls back to a fixed feed label when the presenter has no source
                        // argument.
                        SensorsAnalytics.eventBuilder()
                                .put("post_id", postsInfo.postsInfo.getId())
                                .put("post_tab", "")
                                .put("request_id",TextUtils.isEmpty(postsInfo.postsInfo.getRequestId())?"":postsInfo.postsInfo.getRequestId())
                                .put("recall_type",TextUtils.isEmpty(postsInfo.postsInfo.getRecall_type())?"":postsInfo.postsInfo.getRecall_type())
                                .put("rank_id", LoginManager.getInstance().getRankId())
                                .put("show_location",position+"")
                                .put("show_pic",postsInfo.postsInfo.getHeadImg())
                                .put("show_user_name",postsInfo.postsInfo.getUsername())
                                .put("source_now",TextUtils.isEmpty(presenter.getSourceFromArgs())?"社区信息流":presenter.getSourceFromArgs())
                                .track2("post_click");
                        SensorsAnalytics.eventBuilder().flush2();
                    }else if(items.get(position).isAD()){
                        openAd(items.get(position));
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped before any login check or navigation.
                if (ClickThrottle.isFastClick()) return;
                if (!LoginChecker2.checkLogin(getActivity())) return;
                List<SocialMultiItemEntity> items = presenter.getItems();
                SocialMultiItemEntity multiItemEntity = items.get(position);
                if (multiItemEntity.isPost()) {
                    onPostChildClick(multiItemEntity.postsInfo, position, view.getId());
                } else {
                    onTopicChildClick(position, view.getId());
                }
            }
        });

        // A topic tap opens the tag page for that topic's tag id and title, after a login check.
        adapter.setTopicSelectListener(new BaseSocialAdapter.OnTopicSelectListener() {
            @Override
            public void onTopicSelected(TopicSquareEntity item) {
                if (LoginChecker2.checkLogin(getActivity())) {
                    RouteNavigator2.openTagDynamicPage("" + item.tag_id, item.topic_title);
                }
            }
        });

        // Each call to bindListeners adds another subscription to disposables. Every event is
        // passed to onPostOperate.
        EventManager.getInstance()
                .subscribePostOpearteEvent(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        onEvent((PostOpearteEvent) value);
                    }

                    public void onEvent(PostOpearteEvent event) throws Exception {
                        onPostOperate(event);
                    }
                })
                .addTo(disposables);
    }


    /**
     * Expects the item to carry postsInfo.adInfo. The ad title is tracked before its router string
     * is passed to openLink.
     */
    protected void openAd(SocialMultiItemEntity multiItemEntity){
        SensorsAnalytics.eventBuilder()
                .put("infor_stream_name", multiItemEntity.postsInfo.adInfo.title)
                .track2("infor_stream_ad_click");
        openLink(multiItemEntity.postsInfo.adInfo.router);
    }

    /**
     * A null or empty URL does nothing. A URL starting with the prefix tested below goes to
     * RouterUtils.navigate. Any other URL becomes an ACTION_VIEW intent shown through a chooser,
     * and a failure to parse it or start the chooser is logged instead of thrown.
     */
    public void openLink(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }

        if(url.startsWith("relx://page")){
            RouterUtils.navigate(url);
        }else{
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(Intent.createChooser(intent, "请选择打开应用"));
            }catch (Exception exception){
                Logger.d(exception);
            }
        }
    }

    /**
     * 处理和推文有关的子View
     */
    private void onPostChildClick(PostsInfoListBean postsInfo, int position, int childViewId) {
        // The like button checks LoginManager directly and sends the user to log in when needed;
        // otherwise the presenter toggles the like at this list position.
        if (childViewId == R.id.ll_like) {
            if (LoginManager.getInstance().needLogin()) {
                LoginManager.getInstance().goLogin(getActivity());
            } else {
                presenter.toggleLike(position);
            }
        } else {
            // Every other child view of a post opens its detail page, the same as a tap on the
            // whole row.
            if (!LoginChecker2.checkLogin(getActivity())) return;
            RouteNavigator2.openDynamicDetail("" + postsInfo.getId(),presenter.getSourceFromArgs(),postsInfo.getRequestId());
        }
    }

    /**
     * 处理和话题有关的子Item点击事件
     */
    private void onTopicChildClick(int position, int childResId) {
        // Only the more button reacts; other child views of topic rows are ignored.
        if (childResId == R.id.ll_more) {
            SensorsAnalytics.eventBuilder().track2("topic_more");
            RouteNavigator2.openTopicSquare();
        }
    }

    /**
     * Null events, and any event while isInactive() is true, are dropped. The type codes map as
     * follows: 0 and 1 set like on and off, 2 and 3 set follow on and off, 4 removes the post, 5
     * adds one share, and 6 and 7 pass success or failure to onPostUpdated. Any other type is
     * ignored.
     */
    protected void onPostOperate(PostOpearteEvent event) {
        if (event == null || isInactive()) return;
        switch (event.type) {
            case 0:
                updateLikeState(true, event.id);
                break;
            case 1:
                updateLikeState(false, event.id);
                break;
            case 2:
                updateFollowState(true, event.id);
                break;
            case 3:
                updateFollowState(false, event.id);
                break;
            case 4:
                removePost(event.id);
                break;
            case 5:
                increaseShareCount(event.id);
                break;
            case 6:
                onPostUpdated(true, event.id);
                break;
            case 7:
                onPostUpdated(false, event.id);
                break;
            default:
                break;
        }
    }

    /**
     * @param isLike true(增加赞)
     */
    protected void updateLikeState(boolean isLike, String id) {
        // An empty id changes nothing. Every post whose id matches is updated, not just the first.
        // The count moves by exactly one, so 7 becomes 8 on like and 6 on unlike. A post already in
        // that state is left alone: this page's own presenter counted it before posting the event.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        List<SocialMultiItemEntity> items = presenter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isPost()) {
                PostsInfoListBean postsInfo = items.get(i).postsInfo;
                if (String.valueOf(postsInfo.getId()).equals(id) && postsInfo.isLike() != isLike) {
                    postsInfo.setLike(isLike);
                    int likeNum = postsInfo.getLikeNum();
                    if (isLike) {
                        postsInfo.setLikeNum(likeNum + 1);
                    } else {
                        postsInfo.setLikeNum(likeNum - 1);
                    }
                    onLikeChanged(i);
                }
            }
        }
    }

    /**
     * @param isFollow true(关注)
     */
    protected void updateFollowState(boolean isFollow, String followId) {
        if (TextUtils.isEmpty(followId)) {
            return;
        }
        List<SocialMultiItemEntity> items = presenter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isPost()) {
                PostsInfoListBean postsInfo = items.get(i).postsInfo;
                // Posts are matched by author id rather than post id, so following a user updates
                // every post by that user; for example, three posts from user 42 all change. The
                // flag is set even when it already has that value, and no counter moves.
                if (String.valueOf(postsInfo.getUserId()).equals(followId)) {
                    postsInfo.setFollow(isFollow);
                    // onLikeChanged is reused here only to redraw the row at its header-shifted
                    // position.
                    onLikeChanged(i);
                }
            }
        }
    }

    /**
     * 删除推文
     */
    protected void removePost(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        List<SocialMultiItemEntity> items = presenter.getItems();
        for (int i = 0; i < items.size(); i++) {
            // Only the first post with this id is removed. The loop stops there, because the
            // removal shifts every later index down by one.
            if (items.get(i).isPost() && String.valueOf(items.get(i).postsInfo.getId()).equals(id)) {
                items.remove(i);
                // Called after the list has changed, with the index the item used to have, so the
                // adapter's count already matches the list.
                onItemRemoved(i);
                break;
            }
        }
    }

    /**
     * @param id 推文Id
     */
    protected void increaseShareCount(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        List<SocialMultiItemEntity> items = presenter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isPost()) {
                PostsInfoListBean postsInfo = items.get(i).postsInfo;
                if (String.valueOf(postsInfo.getId()).equals(id)) {
                    // Unlike likes, shares have no state guard: every matching post goes up by one
                    // for each event, e.g. 3 becomes 4.
                    postsInfo.setShareNum(postsInfo.getShareNum()+1);
                    onLikeChanged(i);
                }
            }
        }
    }

    /**
     * Empty hook for event types 6 and 7; subclasses override it to react to the result of a post
     * edit.
     */
    protected void onPostUpdated(boolean success, String postId) {

    }

    /**
     * Makes the list visible if it was GONE; INVISIBLE is left as it is. Every notify callback
     * except onItemChanged calls this first.
     */
    private void refreshList() {
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshComplete() {
        refreshList();
        // Rebinds every row, header rows included.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeChanged(int position) {
        refreshList();
        // List indices are shifted by the header count: with one header, list item 3 is adapter
        // position 4.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
        refreshList();
        // Reported as an insertion of itemCount rows, e.g. 10 rows added after 20 items with one
        // header start at adapter position 21.
        adapter.notifyItemRangeInserted(positionStart + adapter.getHeaderLayoutCount(), itemCount);
    }

    @Override
    public void onItemRemoved(int position) {
        refreshList();
        // Uses the removed item's old list index plus the header count.
        adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onItemChanged(int position) {
        // Plays the adapter's like animation at the header-shifted position instead of rebinding
        // the row.
        adapter.startLikeAnimation(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
        }
    }
}
