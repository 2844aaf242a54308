/*
 * Connects the detail screen's footer holder to its views. The constructor looks up seven views by
 * id inside the source view and stores them in the holder's fields. unbind nulls the same seven
 * fields so the holder no longer references them. Any field added to the holder must be added to
 * both methods.
 */
package com.zenvelix.social.ui.socialdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class SocialDetailActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private SocialDetailActivity.FooterViewHolder target;

  public SocialDetailActivity$FooterViewHolder_ViewBinding(SocialDetailActivity.FooterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTvCommitNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_num, "field 'mTvCommitNum'", TextView.class);
    target.mIvLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'mIvLine'", ImageView.class);
    target.mIvDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'mIvDivider'", ImageView.class);
    target.mTvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'mTvRecommendTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialDetailActivity.FooterViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommitNum = null;
    target.mIvLine = null;
    target.mIvDivider = null;
    target.mTvRecommendTitle = null;
    target.mRecycleView = null;
    target.mTvMore = null;
    target.mLlRecommend = null;
  }
}
