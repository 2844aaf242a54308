/*
 * Connects the detail screen's main holder to its views. The constructor finds each view by id
 * inside source and assigns it to the matching holder field, and unbind clears exactly those
 * fields and drops the holder reference. The views cover a banner pager with an indicator, a video
 * player, title and remark text, taste and store sections, a topic label, share icons, recommended
 * reading, comments, product details with rating bars, recommendation reasons and a taste
 * dimension list. Both methods must list the same fields, because any field left out of unbind
 * keeps its view reachable after unbinding.
 */
package com.zenvelix.social.ui.socialdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tmall.ultraviewpager.UltraViewPager;
import com.willy.ratingbar.ScaleRatingBar;

public class SocialDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private SocialDetailActivity.ViewHolder target;

  public SocialDetailActivity$ViewHolder_ViewBinding(SocialDetailActivity.ViewHolder target, View source) {
    // Storing target first lets unbind find the holder later. Every lookup below runs against
    // source, so all these ids must exist in the layout inflated into it.
    this.target = target;

    // Each lookup throws if its id is absent or its view has a different class, and names the
    // field in the message. A layout missing any one of these views therefore fails when the
    // holder is built rather than on first use.
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    // The banner pager and the video player are both required, so the layout must contain both.
    target.mUvpBannerContainer = Utils.findRequiredViewAsType(source, R.id.uvp_banner_container, "field 'mUvpBannerContainer'", UltraViewPager.class);
    target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mDetailPlayer'", StandardGSYVideoPlayer.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", RelativeLayout.class);
    target.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvMsgTitle'", TextView.class);
    target.mLlTaste = Utils.findRequiredViewAsType(source, R.id.ll_taste, "field 'mLlTaste'", LinearLayout.class);
    target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
    target.mTvTasteName = Utils.findRequiredViewAsType(source, R.id.tv_taste_name, "field 'mTvTasteName'", TextView.class);
    target.mTvMsgRemark = Utils.findRequiredViewAsType(source, R.id.tv_msg_remark, "field 'mTvMsgRemark'", TextView.class);
    target.mLlLayoutWebview = Utils.findRequiredViewAsType(source, R.id.llyt_layout_webview, "field 'mLlLayoutWebview'", LinearLayout.class);
    target.mClStore = Utils.findRequiredViewAsType(source, R.id.cl_store, "field 'mClStore'", ConstraintLayout.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    // Unlike the other lookups, this one uses findRequiredView with no class check, so mClLabel
    // receives a plain View and any view type under cl_label is accepted.
    target.mClLabel = Utils.findRequiredView(source, R.id.cl_label, "field 'mClLabel'");
    target.mIvTopicIcon = Utils.findRequiredViewAsType(source, R.id.iv_topic_icon, "field 'mIvTopicIcon'", ImageView.class);
    target.mIvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'mIvTopicTitle'", TextView.class);
    target.mTvTopicSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtitle, "field 'mTvTopicSubtitle'", TextView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    target.mIvPengyouquan = Utils.findRequiredViewAsType(source, R.id.iv_pengyouquan, "field 'mIvPengyouquan'", ImageView.class);
    target.mLlytShare = Utils.findRequiredViewAsType(source, R.id.llyt_share, "field 'mLlytShare'", LinearLayout.class);
    // The recommended-reading section binds its title row from ll_recommend_reading_title and its
    // list as a RecyclerView; this binding only finds the list and attaches nothing to it.
    target.mLlRecommendReading = Utils.findRequiredViewAsType(source, R.id.ll_recommend_reading_title, "field 'mLlRecommendReading'", LinearLayout.class);
    target.mRecycleRecommendReading = Utils.findRequiredViewAsType(source, R.id.recycle_recommend_reading, "field 'mRecycleRecommendReading'", RecyclerView.class);
    target.mTvReplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_reply_number, "field 'mTvReplyNumber'", TextView.class);
    target.mLlytCommentList = Utils.findRequiredViewAsType(source, R.id.llyt_comment_list, "field 'mLlytCommentList'", LinearLayout.class);
    target.mCtlLayout = Utils.findRequiredViewAsType(source, R.id.ctl_layout, "field 'mCtlLayout'", ConstraintLayout.class);
    target.mLlytLayout = Utils.findRequiredViewAsType(source, R.id.llyt_layout, "field 'mLlytLayout'", LinearLayout.class);
    // The product section has series and rods name text plus two tip images.
    target.mLayoutProduct = Utils.findRequiredViewAsType(source, R.id.layout_product, "field 'mLayoutProduct'", LinearLayout.class);
    target.mTvProductSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_product_series_name, "field 'mTvProductSeriesName'", TextView.class);
    target.mTvProductRodsName = Utils.findRequiredViewAsType(source, R.id.tv_product_rods_name, "field 'mTvProductRodsName'", TextView.class);
    target.mIvQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_question_tips, "field 'mIvQuestionTips'", ImageView.class);
    target.mIvTipsLogo = Utils.findRequiredViewAsType(source, R.id.iv_tips_logo, "field 'mIvTipsLogo'", ImageView.class);
    // The five ScaleRatingBar fields come from the willy ratingbar library, so the layout views at
    // these ids must be of that class or a subclass for the cast to succeed.
    target.mRatSmoke = Utils.findRequiredViewAsType(source, R.id.rat_smoke, "field 'mRatSmoke'", ScaleRatingBar.class);
    target.mRatResistance = Utils.findRequiredViewAsType(source, R.id.rat_resistance, "field 'mRatResistance'", ScaleRatingBar.class);
    target.mRatSensitivity = Utils.findRequiredViewAsType(source, R.id.rat_sensitivity, "field 'mRatSensitivity'", ScaleRatingBar.class);
    target.mRatNoise = Utils.findRequiredViewAsType(source, R.id.rat_noise, "field 'mRatNoise'", ScaleRatingBar.class);
    target.mRatTemperature = Utils.findRequiredViewAsType(source, R.id.rat_temperature, "field 'mRatTemperature'", ScaleRatingBar.class);
    // Reason text and two more ScaleRatingBar views follow, each with its own LinearLayout wrapper
    // bound separately.
    target.mTvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason, "field 'mTvRecommendReason'", TextView.class);
    target.mTvTasteReason = Utils.findRequiredViewAsType(source, R.id.tv_taste_reason, "field 'mTvTasteReason'", TextView.class);
    target.mLayoutTasteReason = Utils.findRequiredViewAsType(source, R.id.layout_taste_reason, "field 'mLayoutTasteReason'", LinearLayout.class);
    target.mRatRecommendTaste = Utils.findRequiredViewAsType(source, R.id.rat_recommend_taste, "field 'mRatRecommendTaste'", ScaleRatingBar.class);
    target.mRatRecommendProduct = Utils.findRequiredViewAsType(source, R.id.rat_recommend_product, "field 'mRatRecommendProduct'", ScaleRatingBar.class);
    target.mLLRecommendProduct = Utils.findRequiredViewAsType(source, R.id.ll_recommend_product, "field 'mLLRecommendProduct'", LinearLayout.class);
    target.mLLRecommendTaste = Utils.findRequiredViewAsType(source, R.id.ll_recommend_taste, "field 'mLLRecommendTaste'", LinearLayout.class);
    target.mLayoutSteam = Utils.findRequiredViewAsType(source, R.id.layout_steam, "field 'mLayoutSteam'", ConstraintLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // This is the holder's second RecyclerView, after mRecycleRecommendReading, and like that one
    // it is only looked up here.
    target.mRvTasteDimension = Utils.findRequiredViewAsType(source, R.id.rv_dimension, "field 'mRvTasteDimension'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the method still clear the
    // holder's views while the binding forgets the holder at once.
    SocialDetailActivity.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the holder no longer keeps the layout reachable;
    // this list must match the constructor field for field.
    target.mTvCreateTime = null;
    target.mTvIndicator = null;
    target.mUvpBannerContainer = null;
    target.mDetailPlayer = null;
    target.mFlLayout = null;
    target.mTvMsgTitle = null;
    target.mLlTaste = null;
    target.mTvSeriesName = null;
    target.mTvTasteName = null;
    target.mTvMsgRemark = null;
    target.mLlLayoutWebview = null;
    target.mClStore = null;
    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mClLabel = null;
    target.mIvTopicIcon = null;
    target.mIvTopicTitle = null;
    target.mTvTopicSubtitle = null;
    target.mIvWechat = null;
    target.mIvPengyouquan = null;
    target.mLlytShare = null;
    target.mLlRecommendReading = null;
    target.mRecycleRecommendReading = null;
    target.mTvReplyNumber = null;
    target.mLlytCommentList = null;
    target.mCtlLayout = null;
    target.mLlytLayout = null;
    target.mLayoutProduct = null;
    target.mTvProductSeriesName = null;
    target.mTvProductRodsName = null;
    target.mIvQuestionTips = null;
    target.mIvTipsLogo = null;
    target.mRatSmoke = null;
    target.mRatResistance = null;
    target.mRatSensitivity = null;
    target.mRatNoise = null;
    target.mRatTemperature = null;
    target.mTvRecommendReason = null;
    target.mTvTasteReason = null;
    target.mLayoutTasteReason = null;
    target.mRatRecommendTaste = null;
    target.mRatRecommendProduct = null;
    target.mLLRecommendProduct = null;
    target.mLLRecommendTaste = null;
    target.mLayoutSteam = null;
    target.mTvLocation = null;
    target.mRvTasteDimension = null;
  }
}
