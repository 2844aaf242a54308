/*
 * Binds the empty state holder's apply button from its view and clears that field again on unbind.
 */
package com.zenvelix.social.ui.topicsquare.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class TopicSquareHistoryActivity$EmptyViewHolder_ViewBinding implements Unbinder {
  private TopicSquareHistoryActivity.EmptyViewHolder target;

  public TopicSquareHistoryActivity$EmptyViewHolder_ViewBinding(TopicSquareHistoryActivity.EmptyViewHolder target, View source) {
    this.target = target;

    target.mTvApplyEmptyBtn = Utils.findRequiredViewAsType(source, R.id.tv_apply_empty_btn, "field 'mTvApplyEmptyBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicSquareHistoryActivity.EmptyViewHolder target = this.target;
    // A second unbind throws because the first one nulled the target, so each binding can be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApplyEmptyBtn = null;
  }
}
