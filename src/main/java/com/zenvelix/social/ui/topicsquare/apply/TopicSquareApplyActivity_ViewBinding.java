/*
 * Connects the activity's fields to views in the inflated layout and routes clicks on the image,
 * close icon and submit button to the activity's handler methods; unbind undoes all of it. Each
 * required lookup fails fast with an exception naming the field if the id is absent or the view
 * has the wrong type.
 */
package com.zenvelix.social.ui.topicsquare.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;

public class TopicSquareApplyActivity_ViewBinding implements Unbinder {
  private TopicSquareApplyActivity target;

  /**
   * The clicked views are kept separately so unbind can still detach their listeners after the
   * target fields are nulled.
   */
  private View viewIvImage;

  private View viewIvClose;

  private View viewTvBtn;

  public TopicSquareApplyActivity_ViewBinding(final TopicSquareApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEtTopicName = Utils.findRequiredViewAsType(source, R.id.et_topic_name, "field 'mEtTopicName'", EditText.class);
    target.mEtTopicSubtitle = Utils.findRequiredViewAsType(source, R.id.et_topic_subtitle, "field 'mEtTopicSubtitle'", EditText.class);
    target.mTvPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'mTvPicTitle'", TextView.class);
    target.mTvPicTips = Utils.findRequiredViewAsType(source, R.id.tv_pic_tips, "field 'mTvPicTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onMIvImageClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    viewIvImage = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run the
    // handler twice, for example opening the picker or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onMTvBtnClicked'");
    target.mTvBtn = Utils.castView(view, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TopicSquareApplyActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored, because target was
    // already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtTopicName = null;
    target.mEtTopicSubtitle = null;
    target.mTvPicTitle = null;
    target.mTvPicTips = null;
    target.mIvImage = null;
    target.mIvClose = null;
    target.mTvBtn = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer hold it after unbinding.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
