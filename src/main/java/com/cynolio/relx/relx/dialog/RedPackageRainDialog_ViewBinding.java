/*
 * Binds a RedPackageRainDialog to its inflated view. The constructor fills mIvBg and mTvCoinNum
 * with the required views of the expected types. It also attaches a debouncing listener on
 * iv_dialog_close that calls onViewClicked. unbind() reverses this and throws on a second call.
 */
package com.cynolio.relx.relx.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;

public class RedPackageRainDialog_ViewBinding implements Unbinder {
  private RedPackageRainDialog target;

  private View closeView;

  public RedPackageRainDialog_ViewBinding(RedPackageRainDialog target, View view) {
    this.target = target;

    View rootView = view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout and the field types must match.
    target.mIvBg =  Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvCoinNum =  Utils.findRequiredViewAsType(view, R.id.tv_coin_num, "field 'mTvCoinNum'", TextView.class);
    View view1;
    view1 = Utils.findRequiredView(rootView, R.id.iv_dialog_close, "method 'onViewClicked'");
    closeView = view1;
    view1.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked();
          }
        });
  }

  @Override
  public void unbind() {
    RedPackageRainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


      this.target = null;


    target.mIvBg = null;
    target.mTvCoinNum = null;


    closeView.setOnClickListener(null);
    closeView = null;

  }
}
