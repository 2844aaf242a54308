/*
 * Looks up the title bar and content frame in the given root view, assigns them to the activity's
 * fields, and clears them again on unbind.
 */
package com.cynolio.relx.relx.ui.welfare.product;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.cynolio.relx.relx.R;

public class IntegralProductDetailActivity_ViewBinding implements Unbinder {
  private IntegralProductDetailActivity target;

  public IntegralProductDetailActivity_ViewBinding(IntegralProductDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so binding fails at once.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IntegralProductDetailActivity target = this.target;
    // unbind works once per binding; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mFlContent = null;
  }
}
