/*
 * Binds CommentListActivity's views for ButterKnife. It looks up the list, refresh layout, comment
 * prompt and bottom bar by ID, failing if any of them is missing, and sends debounced prompt
 * clicks to onViewClicked. unbind clears those fields and the click listener; a second unbind
 * throws because target is already null.
 */
package com.zenvelix.social.ui.commentlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View publicCommentView;

  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
    target.mSlLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'mSlLayout'", SmartRefreshLayout.class);
    // If the prompt view is missing, the lookup error names both the field and the click method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_public_comment, "field 'mTvPublicComment' and method 'onViewClicked'");
    target.mTvPublicComment = Utils.castView(view, R.id.tv_public_comment, "field 'mTvPublicComment'", TextView.class);
    // Kept so unbind can remove the click listener.
    publicCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlPublicComment = Utils.findRequiredViewAsType(source, R.id.ll_public_comment, "field 'mLlPublicComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvView = null;
    target.mSlLayout = null;
    target.mTvPublicComment = null;
    target.mLlPublicComment = null;

    publicCommentView.setOnClickListener(null);
    publicCommentView = null;
  }
}
