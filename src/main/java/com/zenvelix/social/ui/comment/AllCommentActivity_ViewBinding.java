/*
 * Binds the activity's annotated view fields from the layout and routes clicks on the
 * public-comment text view to onViewClicked through a debouncing listener. The required-view
 * lookups throw when a view is missing from the layout. unbind nulls every bound field and removes
 * the click listener; calling it a second time throws IllegalStateException.
 */
package com.zenvelix.social.ui.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCommentActivity_ViewBinding implements Unbinder {
  private AllCommentActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View publicCommentView;

  public AllCommentActivity_ViewBinding(final AllCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_public_comment, "field 'mTvPublicComment' and method 'onViewClicked'");
    target.mTvPublicComment = Utils.castView(view, R.id.tv_public_comment, "field 'mTvPublicComment'", TextView.class);
    publicCommentView = view;
    // The debouncing listener drops rapid repeat clicks so the input dialog is not opened twice.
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
    AllCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvView = null;
    target.mRefreshLayout = null;
    target.mTvPublicComment = null;
    target.mLlPublicComment = null;

    publicCommentView.setOnClickListener(null);
    publicCommentView = null;
  }
}
