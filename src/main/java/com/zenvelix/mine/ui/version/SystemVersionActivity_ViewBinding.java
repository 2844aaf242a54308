/*
 * Connects SystemVersionActivity to its layout. The constructor finds the two text views and the
 * update row in the given root view and routes row clicks to onViewClicked. unbind clears those
 * references and the listener so the view tree is no longer held.
 */
package com.zenvelix.mine.ui.version;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class SystemVersionActivity_ViewBinding implements Unbinder {
  private SystemVersionActivity target;

  private View updateView;

  public SystemVersionActivity_ViewBinding(final SystemVersionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mTvAppSettingNew = Utils.findRequiredViewAsType(source, R.id.tv_app_setting_new, "field 'mTvAppSettingNew'", TextView.class);
    // The row view is kept so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.llyt_version_update, "method 'onViewClicked'");
    updateView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemVersionActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppVersion = null;
    target.mTvAppSettingNew = null;

    updateView.setOnClickListener(null);
    updateView = null;
  }
}
