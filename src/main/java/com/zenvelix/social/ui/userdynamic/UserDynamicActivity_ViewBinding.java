/*
 * Binds the title bar and content frame fields of UserDynamicActivity to their views in the given
 * root, and nulls them on unbind. Missing or mistyped views throw at bind time, and unbinding
 * twice throws IllegalStateException.
 */
package com.zenvelix.social.ui.userdynamic;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;

public class UserDynamicActivity_ViewBinding implements Unbinder {
  private UserDynamicActivity target;

  public UserDynamicActivity_ViewBinding(UserDynamicActivity target, View source) {
    this.target = target;

    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.mCommonTitleBar = null;
    target.mFlContent = null;
  }
}
