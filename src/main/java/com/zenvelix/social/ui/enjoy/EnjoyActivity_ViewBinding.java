package com.zenvelix.social.ui.enjoy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvelix.social.R;
import com.zenvelix.social.widget.NoScrollViewPager;

/**
 * Binds EnjoyActivity's views through Butter Knife. The constructor finds the tab layout and view
 * pager by id and stores them in the activity's fields. It also sends clicks on the back layout to
 * onViewClicked through a debouncing listener. unbind clears the same references.
 */
public class EnjoyActivity_ViewBinding implements Unbinder {
  private EnjoyActivity activity;

  private View layoutBack;

  public EnjoyActivity_ViewBinding(EnjoyActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType fails at once if the view is missing from the layout or has a
    // different type.
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnjoyActivity activity = this.activity;
    // A second call to unbind throws because the activity reference has already been cleared to
    // null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTabLayout = null;
    activity.mViewPager = null;

    // The click listener is removed first so the stored view no longer holds on to the activity.
    layoutBack.setOnClickListener(null);
    layoutBack = null;

  }
}
