/*
 * Connects a PublishSocialActivity to views in a given layout root and sends taps on four of those
 * views to the activity's click methods. The constructor looks up each required view by id, casts
 * it and assigns it to an activity field. For the four clickable views it also keeps the view here
 * and attaches a debouncing listener that calls the matching handler. tv_btn and layout_location
 * become both fields and click targets, while ll_label and iv_close only get listeners. unbind
 * reverses this and may run only once per instance.
 */
package com.zenvelix.social.ui.publishsocial;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;

public class PublishSocialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PublishSocialActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners, since ll_label and
   * iv_close have no activity field to reach them through.
   */
  private View viewTvBtn;

  private View viewLayoutLocation;

  private View viewLlLabel;

  private View viewIvClose;

  public PublishSocialActivity_ViewBinding(PublishSocialActivity target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted text names the field in that error.
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", CommonTitleBar.class);
    target.mLayoutContentVerify = Utils.findRequiredViewAsType(source, R.id.layout_content_verify, "field 'mLayoutContentVerify'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvSelectLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_label, "field 'mTvSelectLabel'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mRecyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'mRecyclerPhoto'", RecyclerView.class);
    // The view is looked up once and serves as both field and click source, so the description
    // mentions both uses.
    View view1 = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onMTvBtnClicked'");
    target.mTvBtn = Utils.castView(view1, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    this.viewTvBtn = view1;
    // The debouncing listener drops rapid repeat taps before calling the activity handler.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvBtnClicked();
      }
    });
    view1 = Utils.findRequiredView(source, R.id.layout_location, "field 'mLayoutLocation' and method 'onMLayoutLocationClicked'");
    target.mLayoutLocation = Utils.castView(view1, R.id.layout_location, "field 'mLayoutLocation'", LinearLayout.class);
    this.viewLayoutLocation = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLayoutLocationClicked();
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // Only a click handler is bound here, so the description names a method and no field.
    View view2 = Utils.findRequiredView(source, R.id.ll_label, "method 'onMLlLabelClicked'");
    this.viewLlLabel = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlLabelClicked();
      }
    });
    view2 = Utils.findRequiredView(source, R.id.iv_close, "method 'onMIvCloseClicked'");
    this.viewIvClose = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so the field can be cleared before the activity's
    // fields are reset.
    PublishSocialActivity publishSocialActivity = this.target;
    if (publishSocialActivity != null) {
      this.target = null;
      publishSocialActivity.mTitleBarTitle = null;
      publishSocialActivity.mLayoutContentVerify = null;
      publishSocialActivity.mScrollView = null;
      publishSocialActivity.mEtTitle = null;
      publishSocialActivity.mEtContent = null;
      publishSocialActivity.mTvSelectLabel = null;
      publishSocialActivity.mTvLabel = null;
      publishSocialActivity.mIvLabel = null;
      publishSocialActivity.mRecyclerPhoto = null;
      publishSocialActivity.mTvBtn = null;
      publishSocialActivity.mLayoutLocation = null;
      publishSocialActivity.mTvLocation = null;
      // Clearing each listener drops the anonymous listener, which still refers to the activity.
      this.viewTvBtn.setOnClickListener(null);
      this.viewTvBtn = null;
      this.viewLayoutLocation.setOnClickListener(null);
      this.viewLayoutLocation = null;
      this.viewLlLabel.setOnClickListener(null);
      this.viewLlLabel = null;
      this.viewIvClose.setOnClickListener(null);
      this.viewIvClose = null;
      return;
    }
    // Reached only on a second unbind, after the first call has already nulled the target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
