/*
 * Connects PunchCardSuccessDialog to its inflated layout. The constructor looks up each required
 * view by id and casts it into the dialog's matching field. It also wires the close and more
 * buttons to onMIvCloseClicked and onMTvMoreClicked through debouncing listeners. unbind undoes
 * this once, nulling the dialog's view fields and detaching both listeners.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class PunchCardSuccessDialog_ViewBinding implements Unbinder {
  private PunchCardSuccessDialog target;

  /**
   * closeView and moreView are kept only so unbind can detach their click listeners.
   */
  private View closeView;

  private View moreView;

  public PunchCardSuccessDialog_ViewBinding(final PunchCardSuccessDialog target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws, with this description in its message, if the layout lacks the id,
    // so every id listed here must exist in the layout.
    view1 = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
    target.mIvClose = Utils.castView(view1, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view1;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseClicked();
      }
    });
    target.mIvImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvCoinNum = Utils.findRequiredViewAsType(view, R.id.tv_coin_num, "field 'mTvCoinNum'", TextView.class);
    target.mRecyclerLabel = Utils.findRequiredViewAsType(view, R.id.recycler_label, "field 'mRecyclerLabel'", RecyclerView.class);
    target.mClContent = Utils.findRequiredViewAsType(view, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
    view1 = Utils.findRequiredView(view, R.id.tv_more, "field 'mTvMore' and method 'onMTvMoreClicked'");
    target.mTvMore = Utils.castView(view1, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvMoreClicked();
      }
    });
    target.mTvText1 = Utils.findRequiredViewAsType(view, R.id.tv_text1, "field 'mTvText1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(view, R.id.tv_text2, "field 'mTvText2'", TextView.class);
    target.mLLNewTask = Utils.findRequiredViewAsType(view, R.id.ll_new_task, "field 'mLLNewTask'", LinearLayout.class);
  }

  /**
   * Usable once: the first call clears target, and a second call hits the check below and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PunchCardSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so any later code that touches them would
    // throw NullPointerException.
    target.mIvClose = null;
    target.mIvImage = null;
    target.mTvTip = null;
    target.mTvCoinNum = null;
    target.mRecyclerLabel = null;
    target.mClContent = null;
    target.mTvMore = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mLLNewTask = null;

    closeView.setOnClickListener(null);
    closeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
