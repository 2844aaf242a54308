/*
 * Connects BleUnbindWithPictureDialog to its layout with ButterKnife. The constructor finds the
 * picture, close and apply views, plus the tips text and the blur view, and writes them into the
 * dialog's fields. Clicks on the first three go to onMIvPictureClicked, onMIvCloseClicked and
 * onMTvApplyClicked. unbind may be called once; it nulls those fields and removes the three click
 * listeners.
 */
package com.zenvelix.relxi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;
import com.zenvelix.relxi.widget.BlurImageView;

public class BleUnbindWithPictureDialog_ViewBinding implements Unbinder {
  private BleUnbindWithPictureDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners. pictureView, closeView and
   * applyView hold the same objects as mIvPicture, mIvClose and mTvApply.
   */
  private View pictureView;

  private View closeView;

  private View applyView;

  public BleUnbindWithPictureDialog_ViewBinding(BleUnbindWithPictureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when the id is not
    // in the source layout. castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onMIvPictureClicked'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvPictureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseClicked();
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onMTvApplyClicked'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvApplyClicked();
      }
    });
    target.blurImageView = Utils.findRequiredViewAsType(source, R.id.bv_blur, "field 'blurImageView'", BlurImageView.class);
  }

  @Override
  public void unbind() {
    BleUnbindWithPictureDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the field writes makes any later unbind call throw at the null check
    // above.
    this.target = null;

    target.mIvPicture = null;
    target.mIvClose = null;
    target.mTvTips = null;
    target.mTvApply = null;
    target.blurImageView = null;

    pictureView.setOnClickListener(null);
    pictureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
