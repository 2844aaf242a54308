/*
 * Connects CommentInputDialog to its inflated view. It looks up the comment field and the publish
 * label, stores them in the dialog's fields and routes publish clicks to onViewClicked; unbind
 * undoes all of this once.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class CommentInputDialog_ViewBinding implements Unbinder {
  private CommentInputDialog target;

  /**
   * Held so unbind can detach the click listener from this same view.
   */
  private View publicView;

  public CommentInputDialog_ViewBinding(CommentInputDialog target, View source) {
    this.target = target;

    View view;
    target.mEtPublicComment = Utils.findRequiredViewAsType(source, R.id.et_public_comment, "field 'mEtPublicComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'mTvPublic' and method 'onViewClicked'");
    target.mTvPublic = Utils.castView(view, R.id.tv_public, "field 'mTvPublic'", TextView.class);
    publicView = view;
    // The debouncing listener drops a second click posted before the first is dispatched, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentInputDialog target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPublicComment = null;
    target.mTvPublic = null;

    publicView.setOnClickListener(null);
    publicView = null;
  }
}
