/*
 * Connects SocialDetailActivity's view fields and click handlers to the views of an inflated
 * layout, and undoes that link later. The constructor looks up each view by id in source and casts
 * it into the activity's field. For clickable views it also installs a debouncing listener that
 * calls the matching activity method. unbind then clears those fields and listeners. The
 * constructor must run before unbind, and unbind may run only once, because it throws when the
 * target was already cleared.
 */
package com.zenvelix.social.ui.socialdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SocialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SocialDetailActivity target;

  /**
   * Each of these saved views gets a click listener in the constructor and is kept only so unbind
   * can remove it again. The back, close, right and public comment views have no activity field,
   * so these are their only references.
   */
  private View civIconView;

  private View tvStateView;

  private View llCommentView;

  private View llytLikeView;

  private View llytCollectView;

  private View ivBackView;

  private View ivCloseView;

  private View ivRightView;

  private View rlPublicCommentView;

  public SocialDetailActivity_ViewBinding(SocialDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method, so that error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.civ_icon, "field 'mCivIcon' and method 'onMCivIconClicked'");
    // castView throws if the found view is not a CircleImageView, so changing the layout to
    // another widget type fails here at bind time rather than later.
    target.mCivIcon = Utils.castView(view, R.id.civ_icon, "field 'mCivIcon'", CircleImageView.class);
    civIconView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls onMCivIconClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCivIconClicked();
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call and installs no listener.
    target.mIvIconTag = Utils.findRequiredViewAsType(source, R.id.iv_icon_tag, "field 'mIvIconTag'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'mTvNameTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'mTvState' and method 'onMTvStateClicked'");
    target.mTvState = Utils.castView(view, R.id.tv_state, "field 'mTvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvStateClicked();
      }
    });
    target.mLayoutContentVerify = Utils.findRequiredViewAsType(source, R.id.layout_content_verify, "field 'mLayoutContentVerify'", LinearLayout.class);
    target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
    target.mSlLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'mSlLayout'", SmartRefreshLayout.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onLlCommentClicked'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCommentClicked();
      }
    });
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_like, "field 'mLlytLike' and method 'onMLlytLikeClicked'");
    target.mLlytLike = Utils.castView(view, R.id.llyt_like, "field 'mLlytLike'", LinearLayout.class);
    llytLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlytLikeClicked();
      }
    });
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_collect, "field 'mLlytCollect' and method 'onMLlytCollectClicked'");
    target.mLlytCollect = Utils.castView(view, R.id.llyt_collect, "field 'mLlytCollect'", LinearLayout.class);
    llytCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlytCollectClicked();
      }
    });
    target.mLlPublicComment = Utils.findRequiredViewAsType(source, R.id.ll_public_comment, "field 'mLlPublicComment'", LinearLayout.class);
    target.mLlytLayout = Utils.findRequiredViewAsType(source, R.id.llyt_layout, "field 'mLlytLayout'", LinearLayout.class);
    // From here on the views are bound only to a handler method, so nothing is written into the
    // activity and only the local reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMIvCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onMIvRightClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_public_comment, "method 'onInputShowClicked'");
    rlPublicCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputShowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SocialDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so from here on this binding object no longer holds the
    // activity.
    this.target = null;

    // Nulling the activity's fields releases its references to the views of the discarded layout.
    target.mCivIcon = null;
    target.mIvIconTag = null;
    target.mTvName = null;
    target.mTvNameTag = null;
    target.mTvState = null;
    target.mLayoutContentVerify = null;
    target.mRvView = null;
    target.mSlLayout = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mLlComment = null;
    target.mIvLike = null;
    target.mTvLike = null;
    target.mLlytLike = null;
    target.mIvCollect = null;
    target.mTvCollect = null;
    target.mLlytCollect = null;
    target.mLlPublicComment = null;
    target.mLlytLayout = null;

    // Each anonymous listener captured the constructor's target parameter, so removing the
    // listeners stops these views from holding the activity.
    civIconView.setOnClickListener(null);
    civIconView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llytLikeView.setOnClickListener(null);
    llytLikeView = null;
    llytCollectView.setOnClickListener(null);
    llytCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlPublicCommentView.setOnClickListener(null);
    rlPublicCommentView = null;
  }
}
