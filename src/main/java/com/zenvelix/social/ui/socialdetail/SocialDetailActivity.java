/*
 * Shows the detail screen of one post, with its comments and recommended posts. A presenter
 * (mPresenter) owns the post, comment and recommendation lists and calls back into this activity
 * through view methods such as showGetDataSuc, setCommentNum, notifyAdapter and
 * notifyRecommendAdapter. Everything scrolls in one RecyclerView of comments: its header holds the
 * post itself (author, video or image banner, body, evaluation, topic label, store, recommended
 * reading), and its footer holds a "see all comments" link and a two-column grid of recommended
 * posts. initListener uses the header and footer holders that initView builds, so it has to run
 * after initView. User actions go to the presenter or the router, and most of them also send
 * analytics events. The embedded video player and its orientation helper are driven by the
 * activity's resume, pause, configuration, back and destroy callbacks.
 */
package com.zenvelix.social.ui.socialdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.WebViewHelper;
import com.zenvelix.share.ShareManager;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostCommentEntity;
import com.zenvelix.social.data.entity.PostInfoImageEntity;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.RecommendedReadingEntity;
import com.zenvelix.social.data.entity.ReplyCommentEntity;
import com.zenvelix.social.dialog.CollectSuccessDialog;
import com.zenvelix.social.dialog.CommentOperationDialog;
import com.zenvelix.social.dialog.CommonTipsDialog;
import com.zenvelix.social.dialog.RssTextDialog;
import com.zenvelix.social.dialog.ShareOrCollectDialog;
import com.zenvelix.social.dialog.VerifyTipDialog;
import com.zenvelix.social.event.CommentDeleteEvent;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostOpearteEvent;
import com.zenvelix.social.ui.punchcard.PunchCardPostsAdapter;
import com.zenvelix.social.widget.mask.CollectComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tmall.ultraviewpager.UltraViewPager;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

import unnamed.ViewImageLoader;
import unnamed.ClickThrottle;
import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.EventKeys;
import unnamed.AppConfig;
import unnamed.ExposeHelper;
import unnamed.WatermarkUtils;
import unnamed.RouterUtils;
import unnamed.InputDialog;
import unnamed.DecimalUtils2;
import unnamed.DialogUtils;
import unnamed.RouteNavigator2;
import unnamed.DateTimeUtils;
import unnamed.LoginChecker2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import unnamed.MaskBuilder;
import unnamed.DensityUtil2;
import unnamed.Logger;

/**
 * @desc：帖子详情
 *
 */
public class SocialDetailActivity extends BusinessMvpActivity<SocialDetailPresenter> implements SocialDetailContract.View2 {
    /**
     * Log tag, used when exposure positions of the recommended grid are logged.
     */
    private static final String TAG = SocialDetailActivity.class.getSimpleName();
    @BindView(R.id.civ_icon)
    CircleImageView mCivIcon;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.sl_layout)
    SmartRefreshLayout mSlLayout;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.iv_icon_tag)
    ImageView mIvIconTag;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_name_tag)
    TextView mTvNameTag;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.ll_public_comment)
    LinearLayout mLlPublicComment;
    @BindView(R.id.llyt_layout)
    LinearLayout mLlytLayout;
    @BindView(R.id.llyt_like)
    LinearLayout mLlytLike;
    @BindView(R.id.llyt_collect)
    LinearLayout mLlytCollect;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.rv_view)
    RecyclerView mRvView;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    /**
     * Verification notice bar, shown by initView only when the 30-day check passes, and hidden for
     * good by the iv_close button.
     */
    @BindView(R.id.layout_content_verify)
    LinearLayout mLayoutContentVerify;
    /**
     * Not bound by ButterKnife: initHeader looks it up inside the inflated header, so it stays
     * null until initHeader has run.
     */
    TextView mTvCheckInCard;

    /**
     * Comment list adapter built over the presenter's own comment list. Because it also carries a
     * header and a footer, an adapter position equals the list index plus getHeaderLayoutCount().
     */
    private SocialDetailCommentAdapter mDetailAdapter;
    /**
     * Rebuilt on every showTasteView call for a post with evaluation 1, using the list the
     * presenter builds.
     */
    private SocialDetailTasteDimensionAdapter tasteDimensionAdapter;

    /**
     * Replaced by a new instance each time showPicBannerView runs, so it always matches the
     * current post's images.
     */
    private SocialDetailPhotoAdapter mSocialDetailPhotoAdapter;
    /**
     * Id of the logged-in user, read once in initView. It is compared as a string with post and
     * comment author ids to hide the follow button and to choose the menu and comment-dialog
     * types.
     */
    private String mUserId = "";
    private ViewHolder mHeaderHolder;
    private FooterViewHolder mFooterHolder;
    private WebViewHelper mWebHelper;
    /**
     * Comment input dialog. It is rebuilt on every showCommentDialog call, so its hint and send
     * listener always match the current reply target.
     */
    private InputDialog inputTextMsgDialog;
    /**
     * Holds the comment-delete subscription made in initView; cleared in onDestroy so the callback
     * stops reaching this activity.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Reports exposures of recommended-grid items once it is attached to the footer grid in
     * initFooterRecycler.
     */
    private ExposeHelper mUtils = new ExposeHelper();
    private PunchCardPostsAdapter mPostsAdapter;
    private View mFooterView;
    private LinearLayout mHeadView;

    /**
     * True while composing a top-level comment, false while replying to a comment.
     */
    private boolean mIsComment = false;
    /**
     * Reply target sent as the third argument of postComment: "0" for a top-level comment,
     * otherwise the id of the comment being replied to.
     */
    private String mCommentId = "0";
    /**
     * Lets only the first initPlay call start playback by itself; later reloads of the same screen
     * leave the player idle.
     */
    private boolean mIsAutoPlay = true;
    /**
     * Number of images in the current banner; setIndicatorSize uses it for both the indicator's
     * visibility and its text.
     */
    private int mTotalSize = 0;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_social_detail;
    }

    @Override
    public void initView() {
        // The current time is passed to LoginChecker2, and the notice bar is shown only when it
        // reports the 30-day interval as elapsed.
        boolean show = LoginChecker2.isThirtyDayIntervalElapsed(System.currentTimeMillis());
        mLayoutContentVerify.setVisibility(show ? View.VISIBLE : View.GONE);
        mWebHelper = new WebViewHelper(this);
        // Read here and not on later refreshes, so a login made while the screen is open does not
        // change this value.
        mUserId = LoginManager.getInstance().getUserId();

        // The adapter shares the presenter's list, so presenter changes appear once notifyAdapter
        // or notiftyAdapterByPosition is called.
        mDetailAdapter = new SocialDetailCommentAdapter(mPresenter.getComments());
        mRvView.setLayoutManager(new LinearLayoutManager(this));
        // Binding comes before initHeader and initFooter, which add their views to this same
        // adapter.
        mDetailAdapter.bindToRecyclerView(mRvView);

        // initHeader needs mDetailAdapter and mWebHelper, which are created above, and the header
        // holder it builds is used by initListener and every later data callback.
        initHeader();

        initFooter();

        // 删除评论
        EventManager.getInstance().subscribeCommentDeleteEvent(new Consumer<CommentDeleteEvent>() {
            @Override
            public void accept(CommentDeleteEvent commentDeleteEvent) {
                onCommentDeleted(commentDeleteEvent);
            }

            // Any comment-delete event reloads the comment list with the same true flag that
            // commentSuccess uses, whereas load-more passes false.
            public void onCommentDeleted(CommentDeleteEvent event) {
                mPresenter.loadComments(true);
            }
        }).addTo(mDisposable);
    }

    @SuppressLint("InflateParams")
    void initHeader() {
        // Inflated with no parent because the comment adapter supplies the parent when it adds the
        // header, which is why the InflateParams lint warning is suppressed.
        mHeadView = (LinearLayout) View.inflate(this, R.layout.social_activity_social_detail_head, null);
        mTvCheckInCard = mHeadView.findViewById(R.id.tv_check_in_card);
        mHeaderHolder = new ViewHolder(mHeadView);
        mDetailAdapter.addHeaderView(mHeadView);
        // The helper is attached to the header's web container first; initWebView then reads the
        // settings of the web view created here, so this call must come before it.
        mWebHelper.initWebView(mHeaderHolder.mLlLayoutWebview, false);
        // The banner starts hidden, and only showPicBannerView makes it visible.
        initBannerView();
        initWebView();
    }

    private void initFooter() {
        mFooterView = View.inflate(this, R.layout.social_item_social_detail_footer, null);
        mFooterHolder = new FooterViewHolder(mFooterView);
        // A refresh of the list recycles the footer while it is off screen: its staggered grid then asks for a layout,
        // which Android drops together with the footer's own pending one (its comment count and recommended posts).
        // Asking again once the list is laid out has the footer measured afresh when it comes back on screen.
        mRvView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!mFooterView.isAttachedToWindow()) {
                mFooterHolder.mRecycleView.requestLayout();
            }
        });
        // The recommendation grid is set up before the footer joins the comment adapter.
        initFooterRecycler();
        mDetailAdapter.addFooterView(mFooterView);
        mFooterHolder.mTvMore.setOnClickListener(v -> {
            // The "more" link navigates only when the presenter has a non-empty label URL; the
            // click is tracked either way.
            String url = mPresenter.getMostLabelUrl();
            if (!TextUtils.isEmpty(url)) {
                RouterUtils.navigate(url);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mFooterHolder.mTvCommitNum.setOnClickListener(v -> {
            SensorsAnalytics.eventBuilder().track("post_detail_see_more_comment");
            // Opens the full comment list with the post id, the post author's id as a string and
            // the request id. It reads getPostsInfo() without a null check.
            RouteNavigator2.openCommentList(mPresenter.getPostId(), mPresenter.getPostsInfo().getUserId() + "", mPresenter.getRequestId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initFooterRecycler() {
        // The adapter shares the presenter's recommended-post list, so notifyRecommendAdapter only
        // has to notify it.
        mPostsAdapter = new PunchCardPostsAdapter(mPresenter.getRecommendPosts());
        // Two columns, laid out vertically, so posts of different heights are staggered.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mFooterHolder.mRecycleView.setLayoutManager(layoutManager);
        mPostsAdapter.bindToRecyclerView(mFooterHolder.mRecycleView);
        mFooterHolder.mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes each item's column whenever scrolling starts, settles or stops, so
                // gaps left by items of uneven height can be closed.
                layoutManager.invalidateSpanAssignments();
            }
        });
        // With no item animator, the notifyItemChanged calls made after a like toggle redraw the
        // card in place without the default change fade.
        mFooterHolder.mRecycleView.setItemAnimator(null);
        mPostsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Liking a recommended post needs a login. Otherwise the presenter toggles the
                // like for that list index, and the view may then get
                // notifyRecommendAdapterByPosition and startRecommendLikeAnim.
                if (LoginManager.getInstance().isNotLogin()) {
                    LoginManager.getInstance().goLogin(SocialDetailActivity.this);
                } else {
                    mPresenter.toggleRecommendLike(position);
                }
            }
        });
        mPostsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position already indexes the presenter's list directly, so unlike the
                // exposure callback below no header count is subtracted.
                SensorsAnalytics.eventBuilder().put("post_id", String.valueOf(mPresenter.getRecommendPosts().get(position).getId())).track("post_detail_related_info");
                PostsInfoListBean bean = mPresenter.getRecommendPosts().get(position);
                RouteNavigator2.openDynamicDetail(String.valueOf(mPresenter.getRecommendPosts().get(position).getId()), "帖子详情信息流", bean.getRequestId());
                SensorsAnalytics.eventBuilder().put("post_id", mPresenter.getRecommendPosts().get(position).getId()).put("post_tab", "")
                        .put("request_id", TextUtils.isEmpty(mPresenter.getRecommendPosts().get(position).getRequestId()) ? "" : mPresenter.getRecommendPosts().get(position).getRequestId())
                        .put("recall_type", TextUtils.isEmpty(mPresenter.getRecommendPosts().get(position).getRecall_type()) ? "" : mPresenter.getRecommendPosts().get(position).getRecall_type())
                        .put("rank_id", LoginManager.getInstance().getRankId()).put("show_location", position + "")
                        .put("show_pic", mPresenter.getRecommendPosts().get(position).getHeadImg())
                        .put("show_user_name", mPresenter.getRecommendPosts().get(position).getUsername())
                        .put("source_now", "帖子详情信息流")
                        .track("post_click");
                // Flushes the queued analytics events right away instead of waiting for the SDK's
                // next batch.
                SensorsAnalytics.eventBuilder().flush();
            }
        });

        // The exposure helper reports adapter positions, so the header count is subtracted to
        // index the recommendation list, and positions inside headers are skipped. For example,
        // with one header, position 3 maps to item 2, and position 0 reports nothing.
        mUtils.attach(mFooterHolder.mRecycleView, (result, position) -> {
            Logger.debug(TAG, position);
            int headerLayoutCount = mPostsAdapter.getHeaderLayoutCount();
            if (position >= headerLayoutCount) {
                SensorsAnalytics.eventBuilder().put("post_id", mPresenter.getRecommendPosts().get(position - headerLayoutCount).getId()).put("post_tab", "")
                        .put("request_id", TextUtils.isEmpty(mPresenter.getRecommendPosts().get(position - headerLayoutCount).getRequestId()) ? "" : mPresenter.getRecommendPosts().get(position - headerLayoutCount).getRequestId())
                        .put("recall_type", TextUtils.isEmpty(mPresenter.getRecommendPosts().get(position - headerLayoutCount).getRecall_type()) ? "" : mPresenter.getRecommendPosts().get(position - headerLayoutCount).getRecall_type())
                        .put("rank_id", LoginManager.getInstance().getRankId()).put("show_location", (position - headerLayoutCount) + "")
                        .put("show_pic", mPresenter.getRecommendPosts().get(position - headerLayoutCount).getHeadImg())
                        .put("show_user_name", mPresenter.getRecommendPosts().get(position - headerLayoutCount).getUsername())
                        .put("source_now", "帖子详情信息流")
                        .track("public_showaround");
                SensorsAnalytics.eventBuilder().flush();
            }
        });
    }

    private void initBannerView() {
        // The banner loops without end, so the positions it reports keep growing past the image
        // count.
        mHeaderHolder.mUvpBannerContainer.setInfiniteLoop(true);
        mSocialDetailPhotoAdapter = new SocialDetailPhotoAdapter(this);
        mHeaderHolder.mUvpBannerContainer.setAdapter(mSocialDetailPhotoAdapter);
        mHeaderHolder.mUvpBannerContainer.setVisibility(View.GONE);
        mHeaderHolder.mUvpBannerContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 动态设置顶部banner高度
                if (mPresenter != null && mPresenter.getPostsInfo() != null && mPresenter.getPostsInfo().postInfoImgForms != null && mPresenter.getPostsInfo().postInfoImgForms.size() > 0) {
                    // The looping pager's position is reduced modulo the image count. For example,
                    // with 3 images, position 7 gives 7 % 3 = 1, so the second image's height is
                    // applied and the indicator shows 2.
                    setBannerPhotoHeight(position % mPresenter.getPostsInfo().postInfoImgForms.size());
                } else {
                    setBannerPhotoHeight(0);
                }
                setIndicatorSize((position % mPresenter.getPostsInfo().postInfoImgForms.size()) + 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Turns off the pager's own indicator, because the mTvIndicator text view shows "current /
     * total" instead.
     */
    private void initBannerIndicator() {
        mHeaderHolder.mUvpBannerContainer.disableIndicator();
    }

    private void initWebView() {
        // The settings belong to the web view that WebViewHelper created in initHeader.
        WebSettings mSettings = mWebHelper.getAgentWeb().getAgentWebSettings().getWebSettings();
        mSettings.setDisplayZoomControls(false);
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSettings.setDomStorageEnabled(true);
        mSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebHelper.getBridgeWebView().setHorizontalScrollBarEnabled(false);
        mWebHelper.getBridgeWebView().setVerticalScrollBarEnabled(false);
        mWebHelper.getBridgeWebView().setLayerType(View.LAYER_TYPE_NONE, null);
        // getDimension returns pixels for the 14dp resource, which is cast to an int font size;
        // convertWebContent also forces 14px on every element.
        mSettings.setDefaultFontSize((int) getResources().getDimension(R.dimen.dp_14));
    }

    @Override
    public void initListener() {
        // Load-more starts disabled, so onLoadMore fires only if it is later enabled on this
        // layout.
        mSlLayout.setEnableLoadMore(false);
        mSlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadComments(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the whole post detail, not only the comments; the
                // presenter ends the spinner through finishRefresh.
                mPresenter.loadDetail();
            }
        });
        mHeaderHolder.mIvWechat.setOnClickListener(v -> {
            // The header share icons report the "large image" source label, while the top-right
            // menu in showShareOrCollect reports the "small image" one.
            share("WeChat", "大图分享");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mHeaderHolder.mIvPengyouquan.setOnClickListener(v -> {
            share("WeCircle", "大图分享");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere on a comment row opens the same operation dialog as tapping its
                // text.
                showCommitOperateDialog(position);
            }
        });

        mDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Fast repeated taps are dropped. The position indexes the presenter's comment
                // list directly, and the ids below are read before the switch even for the
                // branches that do not use them.
                if (ClickThrottle.isFastClick()) return;
                String commentId = mPresenter.getComments().get(position).getId() + "";
                String toUserId = mPresenter.getComments().get(position).getUserId() + "";
                switch (view.getId()) {
                    case R.id.civ_icon:
                        LoginManager.getInstance().openUserProfile(toUserId);
                        break;
                    case R.id.tv_conent:
                        showCommitOperateDialog(position);
                        break;
                    case R.id.tv_reply:
                        replyMsg(position);
                        break;
                    case R.id.llyt_reply:
                        // Opens the full reply thread of this comment, passing the comment entity
                        // along with its id and the post author's id.
                        RouteNavigator2.openCommentListAll(mPresenter.getPostId(),
                                commentId, mPresenter.getPostsInfo().getUserId() + "",
                                mPresenter.getComments().get(position));
                        break;
                    case R.id.ll_like:
                        // Liking a comment needs a login; otherwise the presenter toggles the like
                        // by list index.
                        if (LoginManager.getInstance().isNotLogin()) {
                            LoginManager.getInstance().goLogin(SocialDetailActivity.this);
                        } else {
                            mPresenter.toggleCommentLike(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mHeaderHolder.mTvMsgTitle.setOnClickListener(v -> {
            // Tapping the title only hides the bottom comment bar and resets the reply target to
            // top-level; no input dialog is opened here.
            mLlPublicComment.setVisibility(View.GONE);
            mIsComment = true;
            mCommentId = "0";
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mHeaderHolder.mTvMsgRemark.setOnClickListener(v -> {
            // Does the same as the title tap, for the plain-text body.
            mLlPublicComment.setVisibility(View.GONE);
            mIsComment = true;
            mCommentId = "0";
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mHeaderHolder.mClStore.setOnClickListener(v -> {
            // Navigates to the store URL held by the post; this view is shown only when the post
            // has a store name.
            RouterUtils.navigate(mPresenter.getPostsInfo().getStore_url());
            SensorsAnalytics.eventBuilder().put("click_source", "帖子详情").track(EventKeys.PostInsert.locationClick);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mHeaderHolder.mTvProductSeriesName.setOnClickListener(v -> {
            // The product series name and the series name in the taste block both navigate to the
            // presenter's series route and track the same event.
            RouterUtils.navigate(mPresenter.getSeriesRoute());
            SensorsAnalytics.eventBuilder().put("product_type_name", mPresenter.getPostsInfo().getSeries_name())
                    .put("product_type_click_source", "产品测评帖子")
                    .track("product_type_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mHeaderHolder.mTvProductRodsName.setOnClickListener(v -> {
            // The rod name and the taste name both track product_detail_click with the same source
            // label, but each navigates to its own route.
            RouterUtils.navigate(mPresenter.getRodRoute());
            SensorsAnalytics.eventBuilder().put("product_detail_name", mPresenter.getPostsInfo().getRod_name())
                    .put("product_detail_click_source", "口味评测帖子")
                    .track("product_detail_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mHeaderHolder.mTvSeriesName.setOnClickListener(v -> {
            RouterUtils.navigate(mPresenter.getSeriesRoute());
            SensorsAnalytics.eventBuilder().put("product_type_name", mPresenter.getPostsInfo().getSeries_name())
                    .put("product_type_click_source", "产品测评帖子")
                    .track("product_type_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mHeaderHolder.mTvTasteName.setOnClickListener(v -> {
            RouterUtils.navigate(mPresenter.getTasteRoute());
            SensorsAnalytics.eventBuilder().put("product_detail_name", mPresenter.getPostsInfo().getTaste_name())
                    .put("product_detail_click_source", "口味评测帖子")
                    .track("product_detail_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mHeaderHolder.mIvQuestionTips.setOnClickListener(v -> {
            // Opens the explanation dialog for the product-evaluation block.
            new RssTextDialog(SocialDetailActivity.this).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        finish();
    }

    @OnClick(R.id.civ_icon)
    public void onMCivIconClicked() {
        // The post is loaded asynchronously, so taps on the author area before it arrives do
        // nothing.
        if (mPresenter.getPostsInfo() == null) {
            return;
        }
        LoginManager.getInstance().openUserProfile(mPresenter.getPostsInfo().getUserId() + "");
    }

    @OnClick(R.id.iv_close)
    public void onMIvCloseClicked() {
        // Closes the verification notice for the current screen only; initView shows it again on
        // the next open if the 30-day check still passes.
        mLayoutContentVerify.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_state)
    public void onMTvStateClicked() {
        if (mPresenter.getPostsInfo() == null) {
            return;
        }
        // Unfollowing asks for confirmation, and its analytics event is sent only once the user
        // confirms. Following sends its event at once, before the login check below.
        if (mPresenter.getPostsInfo().isFollow()) {
            DialogUtils.showDeleteDialog(this, getString(R.string.social_are_you_sure_cancle_follow), new DialogUtils.OnDialogConfirmListener() {
                @Override
                public void onConfirm(int action) {
                    mPresenter.toggleFollow();
                    SensorsAnalytics.eventBuilder().put("follow_source", "帖子详情主页")
                            .put("follow_result", "取消关注").put("post_id", mPresenter.getPostId() + "")
                            .put(EventKeys.PostComment.sourceFrom, mPresenter.getSourceFrom())
                            .track("follow");
                }
            });
        } else {
            SensorsAnalytics.eventBuilder().put("follow_source", "帖子详情主页")
                    .put("follow_result", "关注成功").put("post_id", mPresenter.getPostId() + "")
                    .put(EventKeys.PostComment.sourceFrom, mPresenter.getSourceFrom())
                    .track("follow");
            // Users who are not logged in are sent to login instead of following.
            if (LoginManager.getInstance().isNotLogin()) {
                LoginManager.getInstance().goLogin(this);
            } else {
                mPresenter.toggleFollow();
            }
        }
    }

    @OnClick(R.id.iv_right)
    public void onMIvRightClicked() {
        if (mPresenter.getPostsInfo() == null) {
            return;
        }
        boolean isMine = false;
        // The post is "mine" when the logged-in user id string equals the author id turned into a
        // string; this flag changes the options in the share/collect menu.
        if (mUserId.equals(mPresenter.getPostsInfo().getUserId() + "")) {
            isMine = true;
        }
        showShareOrCollect(isMine);
    }

    @OnClick(R.id.ll_comment)
    public void onLlCommentClicked() {
        if (ClickThrottle.isFastClick()) return;
        // Scrolls only when comments exist. Adapter position 1 is the first comment, right after
        // the single header, and it is placed 32dp below the list's top edge.
        if (mPresenter.getComments() != null && mPresenter.getComments().size() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRvView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(1, DensityUtil2.dpToPx(32));
        }
    }

    @OnClick(R.id.llyt_like)
    public void onMLlytLikeClicked() {
        // Throttled and gated on login; the presenter toggles the like and reports back through
        // showLikeView.
        if (ClickThrottle.isFastClick()) return;
        if (LoginManager.getInstance().isNotLogin()) {
            LoginManager.getInstance().goLogin(this);
        } else {
            mPresenter.toggleLike();
        }
    }

    @OnClick(R.id.llyt_collect)
    public void onMLlytCollectClicked() {
        if (ClickThrottle.isFastClick()) return;
        // The source label passed here lets analytics tell this bottom-bar icon from the menu
        // entry in showShareOrCollect.
        mPresenter.toggleFavorite("图标收藏");
    }

    @OnClick(R.id.rl_input_show)
    public void onInputShowClicked() {
        // Starts a top-level comment: the bottom bar hides while the dialog is open and the reply
        // target goes back to "0".
        mLlPublicComment.setVisibility(View.GONE);
        mIsComment = true;
        mCommentId = "0";
        showCommentDialog(getString(R.string.social_detail_public_your_comment));
    }

    public void showCommentDialog(String hint) {
        initInputTextMsgDialog(hint);
    }

    private void initInputTextMsgDialog(String hint) {
        // Any previous dialog is dismissed and dropped first, so the null check below always
        // passes and a new dialog with the current hint is created.
        dismissInputDialog();
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setHint(hint);
            inputTextMsgDialog.setmOnTextSendListener(new InputDialog.TextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // mCommentId is read when the text is sent, not when the dialog is created, so
                    // it carries whatever reply target was set before showCommentDialog.
                    mPresenter.postComment(msg, "0", mCommentId);
                }

                @Override
                public void onDismissed() {
                    // The bottom comment bar comes back however the dialog closes.
                    mLlPublicComment.setVisibility(View.VISIBLE);
                }
            });
        }
        showInputTextMsgDialog();
    }

    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            // The dialog is dismissed only if showing, then cancelled and released, so the next
            // call builds a fresh one.
            if (inputTextMsgDialog.isShowing()) inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    @Override
    public void notifyAdapter() {
        // Redraws the whole comment list after the presenter has replaced or reloaded its
        // contents.
        mDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // Ends the pull-to-refresh spinner started by onRefresh.
        mSlLayout.finishRefresh();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    public void notiftyAdapterByPosition(int position) {
        // Turns a comment-list index into an adapter position. For example, index 0 with one
        // header refreshes adapter position 1.
        mDetailAdapter.notifyItemChanged(position + mDetailAdapter.getHeaderLayoutCount());
    }

    @Override
    public void showLikeView(boolean isLike, int likeCount) {
        // A count of zero or less leaves the label empty instead of showing "0".
        mTvLike.setText(likeCount > 0 ? likeCount + "" : "");
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.social_atten_anim);
        // The bounce animation runs on every call, whether the like was added or removed.
        mIvLike.startAnimation(animation);
        mIvLike.setImageResource(isLike ? R.mipmap.social_item_like_icon_checked : R.mipmap.social_item_like_icon);
    }

    @Override
    public void showCollectView(boolean isCollect, int collectCount) {
        mTvCollect.setText(collectCount > 0 ? collectCount + "" : "");
        mIvCollect.setImageResource(isCollect ? R.mipmap.social_icon_collect_un : R.mipmap.social_icon_collect);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.social_atten_anim);
        mIvCollect.startAnimation(animation);
        // The "collected" dialog appears only when the post has just been collected, not when it
        // is removed.
        if (isCollect) {
            showCollectSuccess();
        }
    }

    @Override
    public void showShareView(int shareNum) {
    }

    @Override
    public void setFollowShow(boolean isFollow) {
        // Followed state uses the grey outline style and the "followed" text; not-followed uses
        // the filled style with white "follow" text.
        if (isFollow) {
            mTvState.setText(getString(R.string.social_item_followed));
            mTvState.setBackgroundResource(R.drawable.social_post_atten_bg_normal);
            mTvState.setTextColor(getResources().getColor(R.color.social_color_999999));
        } else {
            mTvState.setText(getString(R.string.social_item_add_follow));
            mTvState.setBackgroundResource(R.drawable.social_post_atten_bg_select);
            mTvState.setTextColor(getResources().getColor(R.color.coreui_white));
        }
    }

    @Override
    public void commentSuccess() {
        // Marks the bottom comment icon as used, then reloads the comments from the first page so
        // the new one appears.
        mIvComment.setImageResource(R.mipmap.social_item_comment_icon_checked);
        mPresenter.loadComments(true);
    }

    @Override
    public void setCommentNum(int count) {
        // For a positive count, the bottom bar and the header both show it, and the footer's "see
        // all" link appears only above 5 comments. For example, 3 shows "3" with no link, while 12
        // shows the link with 12 in it.
        if (count > 0) {
            mTvComment.setText(count + "");
            mHeaderHolder.mTvReplyNumber.setText(getString(R.string.social_detail_count_reply, DecimalUtils2.formatToInteger(String.valueOf(count))));
            mHeaderHolder.mTvReplyNumber.setVisibility(View.VISIBLE);
            if (count > 5) {
                mFooterHolder.mIvLine.setVisibility(View.VISIBLE);
                mFooterHolder.mTvCommitNum.setVisibility(View.VISIBLE);
                mFooterHolder.mIvDivider.setVisibility(View.VISIBLE);
                mFooterHolder.mTvCommitNum.setText(getString(R.string.social_detail_comment_num, count));
            } else {
                mFooterHolder.mIvLine.setVisibility(View.GONE);
                mFooterHolder.mTvCommitNum.setVisibility(View.GONE);
                mFooterHolder.mIvDivider.setVisibility(View.GONE);
            }
        } else {
            // At zero the bottom label is blanked and the header count is hidden, unlike
            // showCommentView, which writes a zero count into the header.
            mTvComment.setText("");
            mHeaderHolder.mTvReplyNumber.setVisibility(View.GONE);
            mFooterHolder.mIvLine.setVisibility(View.GONE);
            mFooterHolder.mTvCommitNum.setVisibility(View.GONE);
            mFooterHolder.mIvDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyRecommendAdapter() {
        // The "recommended" section is shown only while the presenter's list has posts.
        if (mPresenter.getRecommendPosts().size() > 0) {
            mFooterHolder.mLlRecommend.setVisibility(View.VISIBLE);
        } else {
            mFooterHolder.mLlRecommend.setVisibility(View.GONE);
        }
        // The null check covers calls that arrive before initFooterRecycler has created the
        // adapter.
        if (mPostsAdapter != null) {
            mPostsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyRecommendAdapterByPosition(int position) {
        if (mPostsAdapter != null) {
            mPostsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showVerifyTips(ReplyCommentEntity comment) {
        // Shows the comment's audit tips; only when the user confirms does the presenter go on
        // with confirmComment on the same comment entity.
        new VerifyTipDialog(this).setTips(comment.audit_tips).setConfirmListener(new VerifyTipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.confirmComment(comment);
            }
        }).show();
    }

    @Override
    public void startRecommendLikeAnim(int position) {
        // Unlike the comment list, the recommendation position is passed on unchanged, with no
        // header offset.
        mPostsAdapter.playLikeAnim(position);
    }

    @Override
    public void startCommentLikeAnim(int position) {
        // The list index is shifted by the header count to reach the adapter position, as in
        // notiftyAdapterByPosition.
        mDetailAdapter.startLikeAnim(position + mDetailAdapter.getHeaderLayoutCount());
    }

    @Override
    public void showCheckInCardView(boolean isShow) {
        mTvCheckInCard.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Underlines the check-in link, and the click listener is set again on each call.
        mTvCheckInCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvCheckInCard.setOnClickListener(view -> {
            RouteNavigator2.openPushCardPage();
            SensorsAnalytics.eventBuilder().put("post_id", mPresenter.getPostId()).track("posts_card_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void showVipHeadIcon(PostsInfoListBean postsInfoListBean) {
        if (!TextUtils.isEmpty(postsInfoListBean.getVerified_icon())) {
            mIvIconTag.setVisibility(View.VISIBLE);
            ViewImageLoader.with(mIvIconTag).loadUrlPlaceholder(postsInfoListBean.getVerified_icon(), 0);
        } else {
            // INVISIBLE, not GONE, so the badge's space stays reserved and the layout does not
            // shift between authors with and without one.
            mIvIconTag.setVisibility(View.INVISIBLE);
        }
    }

    private void showVideoView(String imgUrl, String videoUrl, PostsInfoListBean postsInfoListBean) {
        // The media container is shown with the player in it, and the image banner is hidden.
        mHeaderHolder.mFlLayout.setVisibility(View.VISIBLE);
        mHeaderHolder.mDetailPlayer.setVisibility(View.VISIBLE);
        mHeaderHolder.mUvpBannerContainer.setVisibility(View.GONE);
        // imgUrl becomes the player's thumbnail, and the post title is passed as the video title.
        initPlay(imgUrl, videoUrl, postsInfoListBean.getTitle());
    }

    private void showPicBannerView(PostsInfoListBean postsInfoListBean) {
        mHeaderHolder.mFlLayout.setVisibility(View.VISIBLE);
        mHeaderHolder.mDetailPlayer.setVisibility(View.GONE);
        mHeaderHolder.mUvpBannerContainer.setVisibility(View.VISIBLE);
        // The total must be set before setIndicatorSize(1), which reads it to choose its
        // visibility and text.
        mTotalSize = postsInfoListBean.postInfoImgForms.size();
        setIndicatorSize(1);
        // Looping and the disabled built-in indicator apply only with more than one image; a
        // single image does not loop.
        if (postsInfoListBean.postInfoImgForms.size() > 1) {
            initBannerIndicator();
            mHeaderHolder.mUvpBannerContainer.setInfiniteLoop(true);
        } else {
            mHeaderHolder.mUvpBannerContainer.setInfiniteLoop(false);
        }
        mSocialDetailPhotoAdapter = new SocialDetailPhotoAdapter(this);
        mSocialDetailPhotoAdapter.setImages(postsInfoListBean.postInfoImgForms);
        mHeaderHolder.mUvpBannerContainer.setAdapter(mSocialDetailPhotoAdapter);
        // The banner's first height comes from the first image; onPageSelected changes it as pages
        // turn.
        setBannerPhotoHeight(0);
    }

    private void showWebContent(PostsInfoListBean postsInfoListBean) {
        // Rich web content wins over plain text. With neither, both the text view and the web
        // container are hidden.
        if (!TextUtils.isEmpty(postsInfoListBean.getWebContent())) {
            mHeaderHolder.mTvMsgRemark.setVisibility(View.GONE);
            mHeaderHolder.mLlLayoutWebview.setVisibility(View.VISIBLE);
            // The raw HTML fragment is wrapped into a full styled page before it is loaded.
            mWebHelper.loadUrlData(convertWebContent(postsInfoListBean.getWebContent()));
        } else if (!TextUtils.isEmpty(postsInfoListBean.getContent())) {
            mHeaderHolder.mTvMsgRemark.setVisibility(View.VISIBLE);
            mHeaderHolder.mLlLayoutWebview.setVisibility(View.GONE);
            mHeaderHolder.mTvMsgRemark.setText(postsInfoListBean.getContent());
        } else {
            mHeaderHolder.mTvMsgRemark.setVisibility(View.GONE);
            mHeaderHolder.mLlLayoutWebview.setVisibility(View.GONE);
        }
    }

    private void showCommentView(int commentNum) {
        // Used on the first load of the post; setCommentNum covers later count changes. The "see
        // all" link needs more than 5 comments.
        if (commentNum > 0) {
            mHeaderHolder.mTvReplyNumber.setText(getString(R.string.social_detail_count_reply, DecimalUtils2.formatToInteger(String.valueOf(commentNum))));
            if (commentNum > 5) {
                mFooterHolder.mIvLine.setVisibility(View.VISIBLE);
                mFooterHolder.mTvCommitNum.setVisibility(View.VISIBLE);
                mFooterHolder.mIvDivider.setVisibility(View.VISIBLE);
                mFooterHolder.mTvCommitNum.setText(getString(R.string.social_detail_comment_num, commentNum));
            } else {
                mFooterHolder.mIvDivider.setVisibility(View.GONE);
                mFooterHolder.mIvLine.setVisibility(View.GONE);
                mFooterHolder.mTvCommitNum.setVisibility(View.GONE);
            }
        } else {
            // Zero still writes a formatted zero count into the header reply label, and does not
            // hide it.
            mHeaderHolder.mTvReplyNumber.setText(getString(R.string.social_detail_count_reply, "0"));
            mFooterHolder.mIvDivider.setVisibility(View.GONE);
            mFooterHolder.mIvLine.setVisibility(View.GONE);
            mFooterHolder.mTvCommitNum.setVisibility(View.GONE);
        }
    }

    private void showStoreNameView(PostsInfoListBean postsInfoListBean) {
        // The store block is shown only when a store name exists; the address is written even if
        // it is empty.
        if (!TextUtils.isEmpty(postsInfoListBean.getStore_name())) {
            mHeaderHolder.mClStore.setVisibility(View.VISIBLE);
            mHeaderHolder.mTvStoreName.setText(postsInfoListBean.getStore_name());
            mHeaderHolder.mTvStoreAddress.setText(postsInfoListBean.getStore_address());
        } else {
            mHeaderHolder.mClStore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGetDataSuc(PostsInfoListBean postsInfoListBean, int count) {
        // count is the post's comment count and is passed to showCommentView and the bottom bar.
        ViewImageLoader.with(mCivIcon).loadUrlCircle(postsInfoListBean.getHeadImg(), R.mipmap.common_icon_default_avatar);
        showVipHeadIcon(postsInfoListBean);
        mTvName.setText(postsInfoListBean.getUsername());
        mTvNameTag.setText("" + postsInfoListBean.getLevel());
        mHeaderHolder.mTvCreateTime.setText(getString(R.string.social_detail_publish_time, "" + DateTimeUtils.formatRelativeTime(postsInfoListBean.getCreateDate())));
        // The follow button is hidden on the user's own post; on any other post it is shown in the
        // post's current follow state.
        if ((postsInfoListBean.getUserId() + "").equals(mUserId)) {
            mTvState.setVisibility(View.GONE);
        } else {
            mTvState.setVisibility(View.VISIBLE);
            setFollowShow(postsInfoListBean.isFollow());
        }
        String videoUrl = postsInfoListBean.getVideoUrl();
        String imgUrl = postsInfoListBean.getImgUrl();
        // Media choice: a non-empty video URL wins, then a non-empty image list, and otherwise the
        // whole media container is hidden.
        if (!TextUtils.isEmpty(videoUrl)) {
            showVideoView(imgUrl, videoUrl, postsInfoListBean);
        } else if (postsInfoListBean.postInfoImgForms != null && postsInfoListBean.postInfoImgForms.size() > 0) {
            showPicBannerView(postsInfoListBean);
        } else {
            mHeaderHolder.mDetailPlayer.setVisibility(View.GONE);
            mHeaderHolder.mUvpBannerContainer.setVisibility(View.GONE);
            mHeaderHolder.mFlLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(postsInfoListBean.getTitle())) {
            mHeaderHolder.mTvMsgTitle.setText(postsInfoListBean.getTitle());
            mHeaderHolder.mTvMsgTitle.setVisibility(View.VISIBLE);
        } else {
            mHeaderHolder.mTvMsgTitle.setVisibility(View.GONE);
        }
        showWebContent(postsInfoListBean);
        //显示产品测评
        showTasteView(postsInfoListBean);
        initRecommendReading(postsInfoListBean.recommended_reading_list);
        initLabel(postsInfoListBean.tag_name, postsInfoListBean.tag_subtitle, postsInfoListBean.tag_id, postsInfoListBean.tag_img_url);
        showStoreNameView(postsInfoListBean);
        showCommentView(count);
        // Here the bottom comment label shows "0" for a zero count, unlike setCommentNum and
        // showLikeView, which blank it.
        mTvComment.setText("" + count);
        mTvCollect.setText(postsInfoListBean.getFavoriteNum() > 0 ? postsInfoListBean.getFavoriteNum() + "" : "");
        mTvLike.setText(postsInfoListBean.getLikeNum() > 0 ? postsInfoListBean.getLikeNum() + "" : "");
        mIvComment.setImageResource(postsInfoListBean.isCommit() ? R.mipmap.social_item_comment_icon_checked : R.mipmap.social_item_comment_icon);
        mIvCollect.setImageResource(postsInfoListBean.isHadFavorited() ? R.mipmap.social_icon_collect_un : R.mipmap.social_icon_collect);
        mIvLike.setImageResource(postsInfoListBean.isLike() ? R.mipmap.social_item_like_icon_checked : R.mipmap.social_item_like_icon);
        showAddressView(postsInfoListBean);
        // Called last so the guide mask is queued after all header views have been filled in.
        initCollectMark();
    }

    private void showAddressView(PostsInfoListBean postsInfoListBean) {
        // The location row is shown only when the post has an address.
        if (TextUtils.isEmpty(postsInfoListBean.getAddress())) {
            mHeaderHolder.mTvLocation.setVisibility(View.GONE);
        } else {
            mHeaderHolder.mTvLocation.setVisibility(View.VISIBLE);
            mHeaderHolder.mTvLocation.setText(postsInfoListBean.getAddress());
        }
    }

    private void setBannerPhotoHeight(int currPosition) {
        // Does nothing until the banner adapter has images and the header holder and banner exist.
        if (mSocialDetailPhotoAdapter != null && mSocialDetailPhotoAdapter.getCount() > 0 && mHeaderHolder != null && mHeaderHolder.mUvpBannerContainer != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHeaderHolder.mUvpBannerContainer.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (mPresenter != null && mPresenter.getPostsInfo() != null && mPresenter.getPostsInfo().postInfoImgForms.size() > currPosition) {
                PostInfoImageEntity imageInfo = mPresenter.getPostsInfo().postInfoImgForms.get(currPosition);
                // The banner height is the display height that WatermarkUtils gives for the
                // image's width and height values, plus 9dp. An index past the list falls back to
                // the "0","0" size.
                layoutParams.height = WatermarkUtils.getDisplaySize(imageInfo.width, imageInfo.height) + DensityUtil2.dpToPx(9);
            } else {
                layoutParams.height = WatermarkUtils.getDisplaySize("0", "0") + DensityUtil2.dpToPx(9);
            }
            mHeaderHolder.mUvpBannerContainer.setLayoutParams(layoutParams);
        }
    }

    private void initRecommendReading(final List<RecommendedReadingEntity> recommendReadings) {
        // A null or empty list hides both the section title and its list.
        if (recommendReadings == null || recommendReadings.isEmpty()) {
            mHeaderHolder.mLlRecommendReading.setVisibility(View.GONE);
            mHeaderHolder.mRecycleRecommendReading.setVisibility(View.GONE);
            return;
        }
        mHeaderHolder.mLlRecommendReading.setVisibility(View.VISIBLE);
        mHeaderHolder.mRecycleRecommendReading.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are set on every call, so reloads replace the list
        // instead of adding to it.
        RecommendReadingAdapter adapter = new RecommendReadingAdapter(recommendReadings);
        mHeaderHolder.mRecycleRecommendReading.setLayoutManager(new LinearLayoutManager(this));
        mHeaderHolder.mRecycleRecommendReading.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendedReadingEntity recommendedReadingEntity = recommendReadings.get(position);
                if (recommendedReadingEntity != null && !TextUtils.isEmpty(recommendedReadingEntity.link_address)) {
                    String targetUrl = recommendedReadingEntity.link_address;
                    // Links that start with the app's own page scheme go through the router; any
                    // other link opens as an ACTION_VIEW intent inside a chooser.
                    if (targetUrl.startsWith("relx://page")) {
                        RouterUtils.navigate(targetUrl);
                    } else {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(targetUrl));
                            startActivity(Intent.createChooser(intent, "请选择"));
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                    SensorsAnalytics.eventBuilder().put("related_click_source", recommendedReadingEntity.link_address).track("posts_share_related_click");
                }
            }
        });
    }

    private void showTasteView(PostsInfoListBean bean) {
        // Evaluation 1 shows the taste block, evaluation 2 the product block, and any other value
        // hides both.
        if (bean.getEvaluation() == 1) {
            mHeaderHolder.mRvTasteDimension.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            tasteDimensionAdapter = new SocialDetailTasteDimensionAdapter(mPresenter.buildTasteList());
            mHeaderHolder.mRvTasteDimension.setAdapter(tasteDimensionAdapter);
            mHeaderHolder.mLlTaste.setVisibility(View.VISIBLE);
            mHeaderHolder.mTvSeriesName.setText(bean.getSeries_name());
            mHeaderHolder.mTvTasteName.setText(bean.getTaste_name());
            // Stars are used both as the rating and as the star count, so the bar shows exactly
            // that many filled stars; for example, 4 gives four filled stars.
            mHeaderHolder.mRatRecommendTaste.setRating(bean.getStars());
            mHeaderHolder.mRatRecommendTaste.setNumStars(bean.getStars());
            //评价原因
            if (TextUtils.isEmpty(bean.getReason())) {
                mHeaderHolder.mLayoutTasteReason.setVisibility(View.GONE);
            } else {
                mHeaderHolder.mLayoutTasteReason.setVisibility(View.VISIBLE);
                mHeaderHolder.mTvTasteReason.setText(bean.getReason());
            }
            // A star value of zero hides the recommendation rating row.
            if (bean.stars == 0) {
                mHeaderHolder.mLLRecommendTaste.setVisibility(View.GONE);
            } else {
                mHeaderHolder.mLLRecommendTaste.setVisibility(View.VISIBLE);
                //推荐评分
                mHeaderHolder.mRatRecommendTaste.setRating(bean.getStars());
                mHeaderHolder.mRatRecommendTaste.setNumStars(bean.getStars());
            }
            // The product block and the tips icons are hidden in taste mode; INVISIBLE keeps the
            // icons' space.
            mHeaderHolder.mLayoutProduct.setVisibility(View.GONE);
            mHeaderHolder.mIvQuestionTips.setVisibility(View.INVISIBLE);
            mHeaderHolder.mIvTipsLogo.setVisibility(View.INVISIBLE);
        } else if (bean.getEvaluation() == 2) {
            mHeaderHolder.mLayoutProduct.setVisibility(View.VISIBLE);
            mHeaderHolder.mTvProductSeriesName.setText(bean.getSeries_name());
            mHeaderHolder.mTvProductRodsName.setText(bean.getRod_name());
            mHeaderHolder.mRatSmoke.setRating(bean.getSmog());
            // Each product rating also sets its star count to its own value, so each bar is drawn
            // fully filled with that many stars.
            mHeaderHolder.mRatSmoke.setNumStars(bean.getSmog());
            mHeaderHolder.mRatResistance.setRating(bean.getResistance());
            mHeaderHolder.mRatResistance.setNumStars(bean.getResistance());
            mHeaderHolder.mRatSensitivity.setRating(bean.getSensitivity());
            mHeaderHolder.mRatSensitivity.setNumStars(bean.getSensitivity());
            mHeaderHolder.mRatNoise.setRating(bean.getNoise());
            mHeaderHolder.mRatNoise.setNumStars(bean.getNoise());
            //推荐原因
            mHeaderHolder.mTvRecommendReason.setText(bean.getReason());
            //推荐评分
            if (bean.stars == 0) {
                // As in taste mode, a zero star value hides the recommendation rating row.
                mHeaderHolder.mLLRecommendProduct.setVisibility(View.GONE);
            } else {
                mHeaderHolder.mLLRecommendProduct.setVisibility(View.VISIBLE);
                //推荐评分
                mHeaderHolder.mRatRecommendProduct.setRating(bean.getStars());
                mHeaderHolder.mRatRecommendProduct.setNumStars(bean.getStars());
            }
            mHeaderHolder.mLlTaste.setVisibility(View.GONE);
            // A zero steam value hides its row, but the rating below is still written.
            if (bean.getSteam() == 0) {
                mHeaderHolder.mLayoutSteam.setVisibility(View.GONE);
            } else {
                mHeaderHolder.mLayoutSteam.setVisibility(View.VISIBLE);
            }
            mHeaderHolder.mRatTemperature.setRating(bean.getSteam());
            mHeaderHolder.mRatTemperature.setNumStars(bean.getSteam());
        } else {
            mHeaderHolder.mLayoutProduct.setVisibility(View.GONE);
            mHeaderHolder.mLlTaste.setVisibility(View.GONE);
        }
    }

    private void replyMsg(int position) {
        mLlPublicComment.setVisibility(View.GONE);
        // Turns the dialog into a reply: mCommentId becomes the chosen comment's id, and the hint
        // is the reply prefix followed by the comment author's name.
        mIsComment = false;
        mCommentId = mPresenter.getComments().get(position).getId() + "";
        showCommentDialog(getString(R.string.social_itam_reply2) + mPresenter.getComments().get(position).getUsername());
    }

    private void showCommitOperateDialog(int position) {
        String commentId = mPresenter.getComments().get(position).getId() + "";
        String toUserId = mPresenter.getComments().get(position).getUserId() + "";
        String userId = mPresenter.getPostsInfo().getUserId() + "";
        mLlPublicComment.setVisibility(View.VISIBLE);
        // Dialog type: 1 when the viewer wrote the comment, 0 when the viewer owns the post but
        // not the comment, 2 otherwise. For example, a post owner tapping someone else's comment
        // gets 0.
        int type = 0;
        boolean isMine = mUserId.equals(userId);
        if (mUserId.equals(toUserId)) {
            type = 1;
        } else if (!isMine) {
            type = 2;
        }
        CommentOperationDialog dialog = new CommentOperationDialog(this, type, new CommentOperationDialog.OperationListener() {
            @Override
            public void onClick(int type) {
                // The type chosen in the dialog shadows the outer one: 0 replies, 1 asks to
                // delete, 2 opens a report.
                if (type == 0) {
                    replyMsg(position);
                } else if (1 == type) {
                    showCommentDeleteDialog(position);
                } else if (2 == type) {
                    showReport(toUserId, mPresenter.getPostId(), commentId);
                }
            }
        });
        dialog.show();
    }

    private void showCommentDeleteDialog(int position) {
        final CommonTipsDialog deleteDialog = new CommonTipsDialog(this, new CommonTipsDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The comment is deleted by its list index; the deletion event then reloads the
                // list through the subscription in initView.
                mPresenter.deleteComment(position);

            }
        });
        deleteDialog.setContent("确认删除Ta的评论吗？");
        deleteDialog.setLeftText("取消");
        deleteDialog.setRightText("删除");
        deleteDialog.show();
    }

    private void initCollectMark() {
        // Posted to the icon's message queue so the mask is built after the icon has been laid
        // out; the stored flag limits it to the first time.
        mIvCollect.post(new Runnable() {
            @Override
            public void run() {
                if (!LoginManager.getInstance().isCollectMarkShown()) {
                    showNewMask();
                    LoginManager.getInstance().setCollectMarkShown(true);
                }
            }
        });
    }

    /**
     * 收藏成功弹窗
     */
    private void showCollectSuccess() {
        new CollectSuccessDialog(this).show();
    }

    private void initLabel(final String title, String subTitle, final String topicId, final String imgUrl) {
        // An empty topic title hides the label, and the click listener is set only when the label
        // is shown.
        if (TextUtils.isEmpty(title)) {
            mHeaderHolder.mClLabel.setVisibility(View.GONE);
        } else {
            mHeaderHolder.mClLabel.setVisibility(View.VISIBLE);
            mHeaderHolder.mIvTopicTitle.setText(title);
            ViewImageLoader.with(mHeaderHolder.mIvTopicIcon).loadUrlPlaceholder(imgUrl, 0);
            mHeaderHolder.mTvTopicSubtitle.setText(subTitle);
            mHeaderHolder.mClLabel.setOnClickListener(v -> {
                SensorsAnalytics.eventBuilder().put("topic_name", title).put("source_from", mPresenter.getSourceFrom())
                        .track("post_detail_topic_click");
                RouteNavigator2.openTagDynamicPage(topicId, title);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private String convertWebContent(String origin) {
        // Empty or null input gives an empty string, which showWebContent never passes, since it
        // checks for emptiness first.
        if (TextUtils.isEmpty(origin)) {
            return "";
        }
        String converted = origin;
        // Drops one leading empty paragraph; 7 is the length of "<p></p>".
        if (converted.startsWith("<p></p>")) {
            converted = converted.substring(7);
        }
        if (converted.contains("xx-large")) {
            // Large font sizes in the stored HTML are turned down to small.
            converted = converted.replaceAll("xx-large", "small");
        }
        // Removes the h5 to h1 opening and closing tags but keeps their text. For example,
        // "<h2>Hi</h2>" becomes "Hi". These patterns have no regex special characters, so
        // replaceAll matches them literally.
        for (int i = 5; i > 0; i--) {
            if (converted.contains("<h" + i + ">")) {
                converted = converted.replaceAll("<h" + i + ">", "");
            }
            if (converted.contains("</h" + i + ">")) {
                converted = converted.replaceAll("</h" + i + ">", "");
            }
        }

        String body = converted;
        // Wraps the body in a page whose CSS forces 14px black text on every element, zero body
        // margin, centred paragraphs and full-width block images.
        String baseBody = "<!DOCTYPE html> " +
                "<html lang=\"en\"> " +
                "<head> " +
                "<meta charset=\"UTF-8\"> " +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"> " +
                "<head> " +
                "<style> " +
                "* { " +
                "font-size: 14px !important; " +
                "color: #000000; " +
                "} " +
                "body { " +
                "margin: 0;" +
                "padding: 0; " +
                "} " +
                "p{ " +
                "text-align: center; " +
                "} " +
                "img { " +
                "width: 100% !important; " +
                "display:block " +
                "} " +
                "</style> " +
                "</head> " +
                "<title>Document</title> " +
                "</head> " +
                "<body>" +
                body +
                "</body>" +
                "</html>";
        return baseBody;
    }

    /**
     * Created again on each initPlay; it is used by fullscreen, back-press and configuration
     * handling, and its listener is released in onDestroy.
     */
    private OrientationUtils mOrientationUtils;
    /**
     * Set once a video is prepared; it gates rotation handling in onConfigurationChanged.
     */
    private boolean mIsPlay;
    /**
     * True between onPause and onResume; together with mIsPlay it lets rotation pass to the player
     * only while the screen is in front.
     */
    private boolean mIsPause;

    private void initPlay(String url, String videoUrl, String desc) {
        ImageView imageView = new ImageView(this);
        // The thumbnail is a new center-crop image view loaded from the post's image URL.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewImageLoader.with(imageView).loadUrlPlaceholder(url, 0);
        mHeaderHolder.mDetailPlayer.getTitleTextView().setVisibility(View.GONE);
        mHeaderHolder.mDetailPlayer.getBackButton().setVisibility(View.GONE);
        mOrientationUtils = new OrientationUtils(this, mHeaderHolder.mDetailPlayer);
        //初始不可横屏
        mOrientationUtils.setEnable(false);
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(desc)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Once the video is ready, rotation is allowed and mIsPlay is set.
                        mOrientationUtils.setEnable(true);
                        mIsPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (mOrientationUtils != null) {
                            // Leaving fullscreen returns the screen to portrait.
                            mOrientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener((view, lock) -> {
                    // Locking the player's screen turns off orientation following, and unlocking
                    // turns it back on.
                    if (mOrientationUtils != null) {
                        mOrientationUtils.setEnable(!lock);
                    }
                }).build(mHeaderHolder.mDetailPlayer);
        mHeaderHolder.mDetailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mOrientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                mHeaderHolder.mDetailPlayer.startWindowFullscreen(SocialDetailActivity.this, true, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This callback handles the video analytics; its onPrepared and onQuitFullscreen repeat
        // the rotation and portrait steps of the builder's callback.
        mHeaderHolder.mDetailPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                mOrientationUtils.setEnable(true);
                // Besides allowing rotation, this ends the "video_reloading" timer with a success
                // result.
                mIsPlay = true;
                // Analytics need the presenter for the post id, so they are skipped without one.
                if (mPresenter == null) return;
                SensorsAnalytics.eventBuilder()
                        .put("video_open_result", "成功")
                        .put("video_url", videoUrl)
                        .put("post_id", mPresenter.getPostId() + "")
                        .put("source", "详情")
                        .trackTimerEnd("video_reloading");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // Starts the load timer that onPrepared or onClickStartError ends.
                SensorsAnalytics.eventBuilder().trackTimerStart("video_reloading");
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                if (mPresenter == null) return;
                // Ends the same timer as onPrepared, but with a failure result.
                SensorsAnalytics.eventBuilder()
                        .put("video_open_result", "失败")
                        .put("video_url", videoUrl)
                        .put("post_id", mPresenter.getPostId() + "")
                        .put("source", "详情")
                        .trackTimerEnd("video_reloading");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickResume(String url, Object... objects) {
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                if (mOrientationUtils != null) {
                    mOrientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
            }
        });
        // Playback starts by itself only on the first initPlay; a refresh that rebuilds the player
        // leaves it paused.
        if (mIsAutoPlay) {
            mIsAutoPlay = false;
            mHeaderHolder.mDetailPlayer.startPlayLogic();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the content-viewing timer, which onPause pauses, onResume resumes and onStop
        // ends.
        SensorsAnalytics.trackTimerStart(EventKeys.PostComment.postContentDetail);
    }

    @Override
    public void onResume() {
        if (mHeaderHolder.mDetailPlayer.getCurrentPlayer() != null) {
            // The player may not exist yet; onVideoResume(false) is called only when it does.
            mHeaderHolder.mDetailPlayer.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
        mIsPause = false;
        SensorsAnalytics.trackTimerResume(EventKeys.PostComment.postContentDetail);
    }

    @Override
    public void onPause() {
        // The viewing timer is paused before the video is paused.
        SensorsAnalytics.trackTimerPause(EventKeys.PostComment.postContentDetail);
        if (mHeaderHolder.mDetailPlayer.getCurrentPlayer() != null) {
            mHeaderHolder.mDetailPlayer.getCurrentPlayer().onVideoPause();
        }
        super.onPause();
        // The flag is set after super.onPause, and onConfigurationChanged checks it.
        mIsPause = true;
    }


    @Override
    public void onStop() {
        super.onStop();
        // The viewing timer is ended only when the post has loaded. The label property falls back
        // from tag_name to the label name, and then to an empty string.
        if (mPresenter != null && mPresenter.getPostsInfo() != null) {
            SensorsAnalytics.eventBuilder().put("post_id", mPresenter.getPostId())
                    .put(EventKeys.PostComment.postType, mPresenter.getPostsInfo().getRecommend() == 1 ? "手动推荐贴" : "非推荐贴")
                    .put(EventKeys.PostComment.postLabel, TextUtils.isEmpty(mPresenter.getPostsInfo().tag_name) ? (TextUtils.isEmpty(mPresenter.getPostsInfo().getLabelName()) ? "" : mPresenter.getPostsInfo().getLabelName()) :  mPresenter.getPostsInfo().tag_name)
                    .put(EventKeys.PostComment.sourceFrom, mPresenter.getSourceFrom())
                    .put("request_id", mPresenter.getRequestId())
                    .trackTimerEnd(EventKeys.PostComment.postContentDetail);
            SensorsAnalytics.eventBuilder().flush();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation reaches the player only after a video has been prepared and while the screen is
        // not paused.
        if (mIsPlay && !mIsPause) {
            mHeaderHolder.mDetailPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils, true, true);
        }
    }

    private void showShareOrCollect(boolean isMine) {
        // Actions: 1 and 2 share with the "small image" label, 3 and 4 both toggle the favorite, 5
        // deletes the post, 6 reports it.
        ShareOrCollectDialog dialog = new ShareOrCollectDialog(this, isMine, mPresenter.isFavorited());
        dialog.setActionListener(action -> {
            switch (action) {
                case 1:
                    share("WeChat", "小图分享");
                    break;
                case 2:
                    share("WeCircle", "小图分享");
                    break;
                case 3:
                case 4:
                    mPresenter.toggleFavorite("角标收藏");
                    break;
                case 5:
                    deletePosts();
                    break;
                case 6:
                    // A post report sends an empty comment id.
                    showReport(String.valueOf(mPresenter.getPostsInfo().getUserId()), mPresenter.getPostId(), "");
                    break;
                default:
                    break;
            }
        }).show();
    }

    private void share(String channel, String sourceName) {
        // Nothing happens before the post loads or on a fast repeat tap.
        if (mPresenter.getPostsInfo() == null) {
            return;
        }
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // The share link is the configured share base followed by the post id. The icon is the
        // first image, if any, and the title falls back to the body when empty.
        String url = AppConfig.shareUrl + mPresenter.getPostsInfo().getId();
        String iconUrl = "";
        if (mPresenter.getPostsInfo().postInfoImgForms != null && mPresenter.getPostsInfo().postInfoImgForms.size() > 0) {
            iconUrl = mPresenter.getPostsInfo().postInfoImgForms.get(0).img;
        }
        String title = TextUtils.isEmpty(mPresenter.getPostsInfo().getTitle()) ? mPresenter.getPostsInfo().getContent() : mPresenter.getPostsInfo().getTitle();
        String content = mPresenter.getPostsInfo().getContent();
        ShareManager.Builder.create(this)
                .setTitle(title)
                .setDescription(content)
                .setLink(iconUrl)
                .setTag(channel)
                .setImageUrl(url)
                .build();
        // Announces the share as a post-operation event of type 5 with this post's id, then
        // reports it to analytics and the presenter.
        EventManager.getInstance().postPostOpearteEvent(new PostOpearteEvent(5, mPresenter.getPostId()));
        SensorsAnalytics.eventBuilder().put("post_id", mPresenter.getPostsInfo().getId() + "").put("share_source", sourceName).track("share");
        mPresenter.share();
    }

    private void showReport(String toUserId, String postId, String commentId) {
        // showReport serves both posts and comments; comment reports pass a comment id, post
        // reports an empty one.
        RouteNavigator2.openReport(toUserId, postId + "", commentId);
    }

    private void deletePosts() {
        DialogUtils.showDeleteDialog(SocialDetailActivity.this, "", new DialogUtils.OnDialogConfirmListener() {
            @Override
            public void onConfirm(int id) {
                // The presenter deletes the post only after the user confirms the dialog.
                mPresenter.deletePost();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is torn down right after the base class's onDestroy.
        mWebHelper.destroy();
        // The player is released and the header unbound whether or not a video got prepared.
        if (mHeaderHolder != null && mHeaderHolder.mDetailPlayer != null) {
            mHeaderHolder.mDetailPlayer.getCurrentPlayer().release();
            mHeaderHolder.unbind();
            mHeaderHolder = null;
        }
        // Clearing drops the comment-delete subscription so deletions no longer reload this
        // screen's list.
        if (mDisposable != null) {
            mDisposable.clear();
        }
        if (mOrientationUtils != null) {
            // Stops the orientation helper's sensor listener; it is null when no video was shown.
            mOrientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (mOrientationUtils != null) {
            // First returns the screen to portrait; if the player was in window fullscreen, this
            // back press only leaves fullscreen and the activity stays open.
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Views of the inflated header, bound with ButterKnife. The unbinder is kept so onDestroy can
     * release the bindings.
     */
    static class ViewHolder {
        @BindView(R.id.fl_layout)
        RelativeLayout mFlLayout;
        @BindView(R.id.uvp_banner_container)
        UltraViewPager mUvpBannerContainer;
        @BindView(R.id.tv_indicator)
        TextView mTvIndicator;
        @BindView(R.id.detail_player)
        StandardGSYVideoPlayer mDetailPlayer;
        @BindView(R.id.iv_topic_icon)
        ImageView mIvTopicIcon;
        @BindView(R.id.tv_topic_title)
        TextView mIvTopicTitle;
        @BindView(R.id.tv_topic_subtitle)
        TextView mTvTopicSubtitle;
        @BindView(R.id.cl_label)
        View mClLabel;

        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.tv_msg_title)
        TextView mTvMsgTitle;
        @BindView(R.id.tv_msg_remark)
        TextView mTvMsgRemark;
        @BindView(R.id.iv_wechat)
        ImageView mIvWechat;
        @BindView(R.id.iv_pengyouquan)
        ImageView mIvPengyouquan;
        @BindView(R.id.llyt_share)
        LinearLayout mLlytShare;
        @BindView(R.id.llyt_comment_list)
        LinearLayout mLlytCommentList;
        @BindView(R.id.llyt_layout)
        LinearLayout mLlytLayout;
        @BindView(R.id.llyt_layout_webview)
        LinearLayout mLlLayoutWebview;

        @BindView(R.id.ctl_layout)
        ConstraintLayout mCtlLayout;
        @BindView(R.id.cl_store)
        ConstraintLayout mClStore;
        @BindView(R.id.tv_store_name)
        TextView mTvStoreName;
        @BindView(R.id.tv_store_address)
        TextView mTvStoreAddress;
        @BindView(R.id.tv_product_series_name)
        TextView mTvProductSeriesName;
        @BindView(R.id.tv_product_rods_name)
        TextView mTvProductRodsName;
        @BindView(R.id.tv_series_name)
        TextView mTvSeriesName;
        @BindView(R.id.tv_taste_name)
        TextView mTvTasteName;
        @BindView(R.id.layout_product)
        LinearLayout mLayoutProduct;
        @BindView(R.id.iv_tips_logo)
        ImageView mIvTipsLogo;
        @BindView(R.id.iv_question_tips)
        ImageView mIvQuestionTips;
        @BindView(R.id.rat_smoke)
        ScaleRatingBar mRatSmoke;
        @BindView(R.id.rat_resistance)
        ScaleRatingBar mRatResistance;
        @BindView(R.id.rat_sensitivity)
        ScaleRatingBar mRatSensitivity;
        @BindView(R.id.rat_noise)
        ScaleRatingBar mRatNoise;
        @BindView(R.id.tv_recommend_reason)
        TextView mTvRecommendReason;
        @BindView(R.id.ll_recommend_product)
        LinearLayout mLLRecommendProduct;
        @BindView(R.id.rat_recommend_product)
        ScaleRatingBar mRatRecommendProduct;
        @BindView(R.id.tv_reply_number)
        TextView mTvReplyNumber;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.ll_taste)
        LinearLayout mLlTaste;
        @BindView(R.id.rv_taste_dimension)
        RecyclerView mRvTasteDimension;
        @BindView(R.id.tv_taste_reason)
        TextView mTvTasteReason;
        @BindView(R.id.layout_taste_reason)
        LinearLayout mLayoutTasteReason;
        @BindView(R.id.ll_recommend_taste)
        LinearLayout mLLRecommendTaste;
        @BindView(R.id.rat_recommend_taste)
        ScaleRatingBar mRatRecommendTaste;
        @BindView(R.id.recycle_recommend_reading)
        RecyclerView mRecycleRecommendReading;
        @BindView(R.id.ll_recommend_reading)
        LinearLayout mLlRecommendReading;
        @BindView(R.id.layout_steam)
        ConstraintLayout mLayoutSteam;
        @BindView(R.id.rat_temperature)
        ScaleRatingBar mRatTemperature;

        private Unbinder unbinder;

        ViewHolder(View view) {
            // Binds every field annotated above against the header view; a missing id would fail
            // here.
            unbinder = ButterKnife.bind(this, view);
        }

        /**
         * Safe to call more than once, since it checks the unbinder for null.
         */
        void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
    }

    /**
     * Footer views bound with ButterKnife; the binding is not kept, so they are never unbound.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_recommend_title)
        TextView mTvRecommendTitle;
        @BindView(R.id.recycle_view)
        RecyclerView mRecycleView;
        @BindView(R.id.iv_line)
        ImageView mIvLine;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommitNum;
        @BindView(R.id.iv_divider)
        ImageView mIvDivider;
        @BindView(R.id.ll_recommend)
        LinearLayout mLlRecommend;
        @BindView(R.id.tv_more)
        TextView mTvMore;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void showNewMask() {
        // Builds a one-time guide mask pointed at the collect icon, with a CollectComponent added
        // to it; the listener does nothing.
        MaskBuilder maskBuilder = new MaskBuilder();
        maskBuilder.setTarget(mIvCollect)
                .setRadius(150)
                .setOffset(5)
                .setStyle(1);
        maskBuilder.setListener(new MaskBuilder.Listener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
        maskBuilder.addComponent(new CollectComponent());
        maskBuilder.build().show(this);
    }

    /**
     * The indicator is hidden unless there is more than one image. For example, the second of five
     * images fills the format with "2" and "5".
     */
    public void setIndicatorSize(int currentIndex) {
        mHeaderHolder.mTvIndicator.setVisibility(mTotalSize > 1 ? View.VISIBLE : View.GONE);
        mHeaderHolder.mTvIndicator.setText(String.format(getString(R.string.social_indicator_index), currentIndex + "", mTotalSize + ""));
    }
}
