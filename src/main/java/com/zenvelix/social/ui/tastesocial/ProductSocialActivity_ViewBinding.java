/*
 * Binds the activity's title bar, content frame and publish button by view id, and routes button
 * clicks to onViewClicked. unbind reverses all of it and may run only once.
 */
package com.zenvelix.social.ui.tastesocial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;

public class ProductSocialActivity_ViewBinding implements Unbinder {
  private ProductSocialActivity target;

  private View mTvPublicSocial;

  public ProductSocialActivity_ViewBinding(final ProductSocialActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", CommonTitleBar.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // Each lookup throws if the id is missing from the layout or the view has the wrong type,
    // naming the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_public_social, "field 'mTvPublicSocial' and method 'onViewClicked'");
    target.mTvPublicSocial = Utils.castView(view, R.id.tv_public_social, "field 'mTvPublicSocial'", TextView.class);
    mTvPublicSocial = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductSocialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarTitle = null;
    target.mFlContent = null;
    target.mTvPublicSocial = null;

    mTvPublicSocial.setOnClickListener(null);
    mTvPublicSocial = null;
  }
}
