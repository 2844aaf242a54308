/*
 * Connects SignMoodDialog to its layout with ButterKnife. It assigns the close icon, title,
 * avatar, name, note input and create text to the dialog's fields. The close icon is wired to
 * onMIvCloseClicked and the create text to onMTvCreatePagerClicked. unbind may be called once and
 * undoes both.
 */
package com.zenvelix.relxi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.relxi.R;

public class SignMoodDialog_ViewBinding implements Unbinder {
  private SignMoodDialog target;

  /**
   * Kept only so unbind can remove the two click listeners.
   */
  private View closeView;

  private View createPagerView;

  public SignMoodDialog_ViewBinding(SignMoodDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // The debouncing listener passes one click and drops repeats until it re-enables, so a quick
    // double tap is less likely to post the note twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fails with IllegalStateException if iv_icon is not a CircleImageView, so the layout and the
    // field type must match.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mEtInputContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create_pager, "field 'mTvCreatePager' and method 'onMTvCreatePagerClicked'");
    target.mTvCreatePager = Utils.castView(view, R.id.tv_create_pager, "field 'mTvCreatePager'", TextView.class);
    createPagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvCreatePagerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignMoodDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first so that a repeat call hits the exception above.
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mEtInputContent = null;
    target.mTvCreatePager = null;

    closeView.setOnClickListener(null);
    closeView = null;
    createPagerView.setOnClickListener(null);
    createPagerView = null;
  }
}
