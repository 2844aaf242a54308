/*
 * Binds LoginActivity's two annotated views to its fields and click handlers, and unbind undoes
 * the wiring.
 */
package com.zenvelix.mine.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View wxLoginView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onMTvLoginClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener forwards the click to the activity's handler; the tv_wx view
    // repeats the same pattern below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'mTvWeChatLogin' and method 'onMRlWechatLoginClicked'");
    target.mTvWeChatLogin = Utils.castView(view, R.id.tv_wx, "field 'mTvWeChatLogin'", TextView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRlWechatLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once. A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogin = null;
    target.mTvWeChatLogin = null;

    // Listeners are removed from the kept views, so those views no longer reach the activity after
    // unbind.
    loginView.setOnClickListener(null);
    loginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
