/*
 * Connects SkinActivity's view fields and click handlers to its inflated layout, and undoes that
 * again. The constructor looks up each required view by id and casts it. It wires the back and
 * start buttons through debounced listeners to onBackClick and onStartClick. unbind clears every
 * field and listener so the activity's views can be released.
 */
package com.zenvelix.relxi.ui.skin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkinActivity_ViewBinding implements Unbinder {
  private SkinActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View startView;

  public SkinActivity_ViewBinding(final SkinActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout fails here at bind time, rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onStartClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
    target.rvSkins = Utils.findRequiredViewAsType(source, R.id.rv_skins, "field 'rvSkins'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SkinActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvStart = null;
    target.rvSkins = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
