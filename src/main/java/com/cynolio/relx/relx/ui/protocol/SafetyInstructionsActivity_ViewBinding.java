/*
 * Connects SafetyInstructionsActivity's two @BindView fields to views in the given source. The
 * constructor looks each one up by id, and findRequiredViewAsType throws if a view is missing or
 * of another type. unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cynolio.relx.relx.ui.protocol;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;

public class SafetyInstructionsActivity_ViewBinding implements Unbinder {
  private SafetyInstructionsActivity target;

  public SafetyInstructionsActivity_ViewBinding(SafetyInstructionsActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mTvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'mTvMemberTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SafetyInstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mTvMemberTitle = null;
  }
}
