/*
 * Binds QRCodeScanActivity's view fields and its three click handlers to views inside a given
 * root, and releases them on unbind. The root layout, rules area and taste-review area each get a
 * debouncing click listener that calls the matching activity method. Those three views are kept in
 * fields so unbind can detach the listeners after clearing every bound field. One instance can be
 * unbound only once.
 */
package com.cynolio.relx.relx.ui.qrcode.scan;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.zxing.ViewfinderView;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.view.AutoPollRecyclerView;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  private View viewLayoutRoot;

  private View viewLayoutRules;

  private View viewLayoutTasteReview;

  public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view's type differs, so layout
    // edits that drop or change one of these views fail when the screen opens.
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'mTvQuantity'", TextView.class);
    // The root layout serves as both a field and a click target, so it is fetched once and cast.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot' and method 'onMLayoutRootClicked'");
    target.mLayoutRoot = Utils.castView(view, R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
    viewLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLayoutRootClicked();
      }
    });
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'mViewfinderView'", ViewfinderView.class);
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.auto_recyclerView, "field 'mAutoRecyclerView'", AutoPollRecyclerView.class);
    target.mLayoutReviewAndRules = Utils.findRequiredViewAsType(source, R.id.layout_review_and_rules, "field 'mLayoutReviewAndRules'", LinearLayout.class);
    // The rules and taste-review areas are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.layout_rules, "method 'onMLayoutRulesClicked'");
    viewLayoutRules = view;
    // Butter Knife's debouncing listener drops a click that comes in the same frame as a previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLayoutRulesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_taste_review, "method 'onMLayoutTasteReviewClicked'");
    viewLayoutTasteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLayoutTasteReviewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // A null target means bindings were already cleared; the exception stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShow = null;
    target.mTvQuantity = null;
    target.mLayoutRoot = null;
    target.mSurfaceView = null;
    target.mViewfinderView = null;
    target.mCommonTitleBar = null;
    target.mAutoRecyclerView = null;
    target.mLayoutReviewAndRules = null;

    // The listeners are detached last, from the kept view references, because the activity has no
    // fields for the rules and taste-review views.
    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
    viewLayoutRules.setOnClickListener(null);
    viewLayoutRules = null;
    viewLayoutTasteReview.setOnClickListener(null);
    viewLayoutTasteReview = null;
  }
}
