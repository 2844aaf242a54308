/*
 * Connects OtaUpdateActivity's view fields and click handlers to the views found under source, and
 * disconnects them in unbind. Each clicked view is kept in its own field so unbind can remove its
 * listener later. All three click routes go through DebouncingOnClickListener, which filters out
 * rapid repeated taps before calling the activity's handler.
 */
package com.zenvelix.relxi.ui.otaupdate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;

public class OtaUpdateActivity_ViewBinding implements Unbinder {
  private OtaUpdateActivity target;

  private View viewTvUpdate;

  private View viewTvGoRelxi;

  private View viewIvBack;

  public OtaUpdateActivity_ViewBinding(final OtaUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // tv_update is both a field and a click target, so it is looked up once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onMTvUpdateClicked'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_relxi, "field 'mTvGoRelxi' and method 'onMTvGoRelxiClicked'");
    target.mTvGoRelxi = Utils.castView(view, R.id.tv_go_relxi, "field 'mTvGoRelxi'", TextView.class);
    viewTvGoRelxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGoRelxiClicked();
      }
    });
    // The back icon only has a click handler and no activity field, so only the listener and the
    // stored view are set up.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OtaUpdateActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mTvTip = null;
    target.mTvUpdate = null;
    target.mTvGoRelxi = null;

    // Listeners are removed through the stored views, since the activity fields were just nulled
    // and the back icon never had one.
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewTvGoRelxi.setOnClickListener(null);
    viewTvGoRelxi = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
