/*
 * Binds SearchProductResultFragment's two radio buttons, radio group, content frame and forward
 * banner from its layout. Taps on the banner and the close icon go to the fragment's handlers
 * through debouncing listeners. unbind undoes this once by nulling the fragment's view fields and
 * detaching both listeners.
 */
package com.zenvelix.social.ui.search.result.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class SearchProductResultFragment_ViewBinding implements Unbinder {
  private SearchProductResultFragment target;

  private View llForwardView;

  private View ivCloseView;

  public SearchProductResultFragment_ViewBinding(final SearchProductResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRbTaste = Utils.findRequiredViewAsType(source, R.id.rb_taste, "field 'mRbTaste'", RadioButton.class);
    target.mRbDevice = Utils.findRequiredViewAsType(source, R.id.rb_device, "field 'mRbDevice'", RadioButton.class);
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // The forward banner is both a field and a click target, so one lookup serves both. It throws
    // an exception naming them if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_forward, "field 'mLlLForward' and method 'onMLlForwardClicked'");
    target.mLlLForward = Utils.castView(view, R.id.ll_forward, "field 'mLlLForward'", LinearLayout.class);
    llForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlForwardClicked();
      }
    });
    // The close icon has no field on the fragment; only its listener is bound, and the view is
    // kept so unbind can detach it.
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
    SearchProductResultFragment target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbTaste = null;
    target.mRbDevice = null;
    target.mRgGroup = null;
    target.mFlContent = null;
    target.mLlLForward = null;

    llForwardView.setOnClickListener(null);
    llForwardView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
