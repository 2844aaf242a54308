/*
 * Binds a RegisterWelfareDialog to its inflated view. The constructor fills the four display
 * TextViews and finds tv_receive once, using it both as mTvReceive and as the receive click
 * target. It also attaches a debouncing listener on iv_dialog_close, and each listener calls the
 * matching dialog method. unbind() nulls all five fields, detaches both listeners and throws if
 * the binding was already cleared.
 */
package com.cynolio.relx.relx.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;

public class RegisterWelfareDialog_ViewBinding implements Unbinder {
  private RegisterWelfareDialog target;

  private View receiveView;
  private View closeView;

  public RegisterWelfareDialog_ViewBinding(RegisterWelfareDialog target, View view) {
    this.target = target;

    View rootView = view;
    target.mTvTip =  Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvCoinNum =  Utils.findRequiredViewAsType(view, R.id.tv_coin_num, "field 'mTvCoinNum'", TextView.class);
    target.mTvPrice =  Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvGreetTip =  Utils.findRequiredViewAsType(view, R.id.tv_greet_tip, "field 'mTvGreetTip'", TextView.class);
    View view1;
    // One lookup serves two uses, so the error text names both the field and the method that need
    // this id.
    view1 = Utils.findRequiredView(rootView, R.id.tv_receive, "field 'mTvReceive' and method 'onMTvReceiveClicked'");
      // castView checks that the found view is a TextView before it is stored.
      target.mTvReceive =  Utils.castView(view1, R.id.tv_receive, "field 'mTvReceive'", TextView.class);
    receiveView = view1;
    view1.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onMTvReceiveClicked();
          }
        });
    view1 = Utils.findRequiredView(rootView, R.id.iv_dialog_close, "method 'onMIvDialogCloseClicked'");
    closeView = view1;
    view1.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onMIvDialogCloseClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the dialog fields below can still be
    // reset.
    RegisterWelfareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


      this.target = null;


    target.mTvTip = null;
    target.mTvCoinNum = null;
    target.mTvPrice = null;
    target.mTvGreetTip = null;
    target.mTvReceive = null;


    receiveView.setOnClickListener(null);
    receiveView = null;
    closeView.setOnClickListener(null);
    closeView = null;

  }
}
