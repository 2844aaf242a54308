/*
 * Binds the taste-evaluation publish screen's layout to the activity's view fields and click
 * handlers, then undoes all of it in unbind. The constructor finds each view by id in the source
 * view using ButterKnife's required lookups, which throw if an id is missing or the view has
 * another type. For each of the six clickable views, it assigns the activity field where one
 * exists, keeps the view in a private field, and attaches a debounced listener that calls the
 * matching activity method. unbind may run only once. It nulls the activity's fields, then
 * detaches and drops every stored clickable view.
 */
package com.zenvelix.social.ui.publishsocial;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;
import com.willy.ratingbar.ScaleRatingBar;

public class PublishTasteEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can tell the bindings are already cleared.
   */
  private PublishTasteEvaluationActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View tvBtnView;

  private View llSeriesView;

  private View llTasteView;

  private View layoutLocationView;

  private View ivLabelAddView;

  /**
   * iv_close has no field on the activity, so this is the only reference through which its
   * listener can be removed.
   */
  private View ivCloseView;

  public PublishTasteEvaluationActivity_ViewBinding(PublishTasteEvaluationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, stored, and then
    // given its listener.
    View view;
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", CommonTitleBar.class);
    target.mLayoutContentVerify = Utils.findRequiredViewAsType(source, R.id.layout_content_verify, "field 'mLayoutContentVerify'", LinearLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'mTvSeries'", TextView.class);
    target.mTvTaste = Utils.findRequiredViewAsType(source, R.id.tv_taste, "field 'mTvTaste'", TextView.class);
    target.mRatRecommend = Utils.findRequiredViewAsType(source, R.id.rat_recommend, "field 'mRatRecommend'", ScaleRatingBar.class);
    target.mEtTasteContent = Utils.findRequiredViewAsType(source, R.id.et_taste_content, "field 'mEtTasteContent'", EditText.class);
    target.mRecyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'mRecyclerPhoto'", RecyclerView.class);
    // The description names both the field and the method, so a lookup failure reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onMTvBtnClicked'");
    target.mTvBtn = Utils.castView(view, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    tvBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // current click has been handled, so a double tap does not publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'mLlSeries' and method 'onMLlSeriesClicked'");
    target.mLlSeries = Utils.castView(view, R.id.ll_series, "field 'mLlSeries'", LinearLayout.class);
    llSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSeriesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taste, "field 'mLlTaste' and method 'onMLlTasteClicked'");
    target.mLlTaste = Utils.castView(view, R.id.ll_taste, "field 'mLlTaste'", LinearLayout.class);
    llTasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlTasteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "field 'mLayoutLocation' and method 'onMLayoutLocationClicked'");
    target.mLayoutLocation = Utils.castView(view, R.id.layout_location, "field 'mLayoutLocation'", LinearLayout.class);
    layoutLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLayoutLocationClicked();
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mViewLabel = Utils.findRequiredViewAsType(source, R.id.view_label, "field 'mViewLabel'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.iv_label_add, "field 'mIvLabelAdd' and method 'onMIvLabelAddClicked'");
    target.mIvLabelAdd = Utils.castView(view, R.id.iv_label_add, "field 'mIvLabelAdd'", ImageView.class);
    ivLabelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvLabelAddClicked();
      }
    });
    target.mRvDimension = Utils.findRequiredViewAsType(source, R.id.rv_dimension, "field 'mRvDimension'", RecyclerView.class);
    // This view is bound only for its click method, so no cast or activity field assignment
    // follows.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMIvCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishTasteEvaluationActivity target = this.target;
    // A second call fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the activity outlive its layout without keeping the views
    // alive.
    target.mTitleBarTitle = null;
    target.mLayoutContentVerify = null;
    target.mEtTitle = null;
    target.mTvSeries = null;
    target.mTvTaste = null;
    target.mRatRecommend = null;
    target.mEtTasteContent = null;
    target.mRecyclerPhoto = null;
    target.mTvBtn = null;
    target.mLlSeries = null;
    target.mLlTaste = null;
    target.mLayoutLocation = null;
    target.mTvLocation = null;
    target.mViewLabel = null;
    target.mIvLabelAdd = null;
    target.mRvDimension = null;

    // Each listener is removed before its view reference is dropped, because afterwards the view
    // can no longer be reached.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
    llTasteView.setOnClickListener(null);
    llTasteView = null;
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
    ivLabelAddView.setOnClickListener(null);
    ivLabelAddView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
