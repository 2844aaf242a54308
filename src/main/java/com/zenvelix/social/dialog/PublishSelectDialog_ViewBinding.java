/*
 * Assigns PublishSelectDialog's four view fields and hooks its three options to their click
 * methods with debounced listeners. The product and taste views serve as both fields and click
 * targets; the publish view is only a click target and is not kept on the dialog. unbind nulls the
 * fields and removes all three listeners.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class PublishSelectDialog_ViewBinding implements Unbinder {
  private PublishSelectDialog target;

  private View viewTvProduct;

  private View viewTvTaste;

  private View viewTvPublish;

  public PublishSelectDialog_ViewBinding(PublishSelectDialog target, View source) {
    this.target = target;

    View view;
    // Found once and cast to TextView so the same view is both the field and the click source. A
    // missing id or a wrong type throws, naming the field.
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'mTvProduct' and method 'onMTvProductClicked'");
    target.mTvProduct = Utils.castView(view, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    viewTvProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvProductClicked();
      }
    });
    target.mIvDivider1 = Utils.findRequiredViewAsType(source, R.id.iv_divider1, "field 'mIvDivider1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_taste, "field 'mTvTaste' and method 'onMTvTasteClicked'");
    target.mTvTaste = Utils.castView(view, R.id.tv_taste, "field 'mTvTaste'", TextView.class);
    viewTvTaste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvTasteClicked();
      }
    });
    target.mIvDivider2 = Utils.findRequiredViewAsType(source, R.id.iv_divider2, "field 'mIvDivider2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onMTvPublishClicked'");
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvPublishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishSelectDialog target = this.target;
    // target is set to null before the clearing, so a second unbind throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProduct = null;
    target.mIvDivider1 = null;
    target.mTvTaste = null;
    target.mIvDivider2 = null;

    viewTvProduct.setOnClickListener(null);
    viewTvProduct = null;
    viewTvTaste.setOnClickListener(null);
    viewTvTaste = null;
    // viewTvPublish was never a dialog field, so only its listener and this reference are cleared.
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
