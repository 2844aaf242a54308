/*
 * Binds RecommendFollowDialog to its layout. The follow-all and skip views are cast into the
 * dialog's fields and given debouncing listeners that call onMTvFollowAllClicked and
 * onMTvSkipClicked, while the RecyclerView is only stored. unbind nulls all three fields and
 * detaches both listeners.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class RecommendFollowDialog_ViewBinding implements Unbinder {
  private RecommendFollowDialog target;

  private View followAllView;

  private View skipView;

  /**
   * Each lookup throws if the id is missing from the layout or the view has a different type.
   */
  public RecommendFollowDialog_ViewBinding(final RecommendFollowDialog target, View view) {
    this.target = target;

    View view1;
    view1 = Utils.findRequiredView(view, R.id.tv_follow_all, "field 'mTvFollowAll' and method 'onMTvFollowAllClicked'");
    target.mTvFollowAll = Utils.castView(view1, R.id.tv_follow_all, "field 'mTvFollowAll'", TextView.class);
    followAllView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvFollowAllClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view1 = Utils.findRequiredView(view, R.id.tv_skip, "field 'mTvSkip' and method 'onMTvSkipClicked'");
    target.mTvSkip = Utils.castView(view1, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFollowDialog target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFollowAll = null;
    target.mRecyclerView = null;
    target.mTvSkip = null;

    followAllView.setOnClickListener(null);
    followAllView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
