/*
 * Binds the header holder's apply button from its view and releases it on unbind.
 */
package com.zenvelix.social.ui.topicsquare.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class TopicSquareHistoryActivity$ViewHolder_ViewBinding implements Unbinder {
  private TopicSquareHistoryActivity.ViewHolder target;

  public TopicSquareHistoryActivity$ViewHolder_ViewBinding(TopicSquareHistoryActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when tv_apply_btn is missing from the view or is not a
    // TextView, naming the field in the message.
    target.mTvApplyBtn = Utils.findRequiredViewAsType(source, R.id.tv_apply_btn, "field 'mTvApplyBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicSquareHistoryActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApplyBtn = null;
  }
}
