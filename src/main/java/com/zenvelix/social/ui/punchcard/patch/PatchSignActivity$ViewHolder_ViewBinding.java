/*
 * Binds the header views of PatchSignActivity.ViewHolder and later releases them. The constructor
 * looks up each of the 34 header views in the given root view by id and stores it into the
 * matching ViewHolder field. This must happen before the activity reads any of those fields.
 * unbind() nulls every field and forgets the holder, so the pair works once per binding instance:
 * construct, then unbind at most once.
 */
package com.zenvelix.social.ui.punchcard.patch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

/**
 * Implements ButterKnife's Unbinder, so whoever binds the holder gets this object back and can
 * release the views through unbind().
 */
public class PatchSignActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that it
   * has already run.
   */
  private PatchSignActivity.ViewHolder target;

  /**
   * source must be the inflated header layout that contains every listed id. The views are
   * searched for inside it, not in the activity's own content view.
   */
  public PatchSignActivity$ViewHolder_ViewBinding(PatchSignActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the given
    // class, the call fails with an exception whose message includes the quoted field description.
    // Binding stops there, so later fields stay unset.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvLeftCount = Utils.findRequiredViewAsType(source, R.id.tv_left_count, "field 'mTvLeftCount'", TextView.class);
    target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvBg1 = Utils.findRequiredViewAsType(source, R.id.iv_bg1, "field 'mIvBg1'", ImageView.class);
    target.mTvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle1, "field 'mTvSubtitle1'", TextView.class);
    target.mIvCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'mIvCoin'", ImageView.class);
    target.mTvCoinLeft = Utils.findRequiredViewAsType(source, R.id.tv_coin_left, "field 'mTvCoinLeft'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvCoinRight = Utils.findRequiredViewAsType(source, R.id.tv_coin_right, "field 'mTvCoinRight'", TextView.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    target.mTvMenuTips = Utils.findRequiredViewAsType(source, R.id.tv_menu_tips, "field 'mTvMenuTips'", TextView.class);
    target.mTvTaskBtn = Utils.findRequiredViewAsType(source, R.id.tv_task_btn, "field 'mTvTaskBtn'", TextView.class);
    target.mTvPushBtn = Utils.findRequiredViewAsType(source, R.id.tv_push_btn, "field 'mTvPushBtn'", TextView.class);
    target.mIvIconPush = Utils.findRequiredViewAsType(source, R.id.iv_icon_push, "field 'mIvIconPush'", ImageView.class);
    target.mTvIconPushTips = Utils.findRequiredViewAsType(source, R.id.tv_icon_push_tips, "field 'mTvIconPushTips'", TextView.class);
    target.mTvGamblingBtn = Utils.findRequiredViewAsType(source, R.id.tv_gambling_btn, "field 'mTvGamblingBtn'", TextView.class);
    target.mIvIconGambling = Utils.findRequiredViewAsType(source, R.id.iv_icon_gambling, "field 'mIvIconGambling'", ImageView.class);
    target.mTvIconGamblingTips = Utils.findRequiredViewAsType(source, R.id.tv_icon_gambling_tips, "field 'mTvIconGamblingTips'", TextView.class);
    target.mTvKnowledgeBtn = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_btn, "field 'mTvKnowledgeBtn'", TextView.class);
    target.mIvIconKnowledge = Utils.findRequiredViewAsType(source, R.id.iv_icon_knowledge, "field 'mIvIconKnowledge'", ImageView.class);
    target.mTvIconKnowledgeTips = Utils.findRequiredViewAsType(source, R.id.tv_icon_knowledge_tips, "field 'mTvIconKnowledgeTips'", TextView.class);
    target.mTvRedBtn = Utils.findRequiredViewAsType(source, R.id.tv_red_btn, "field 'mTvRedBtn'", TextView.class);
    target.mIvIconRed = Utils.findRequiredViewAsType(source, R.id.iv_icon_red, "field 'mIvIconRed'", ImageView.class);
    target.mTvIconRedTips = Utils.findRequiredViewAsType(source, R.id.tv_icon_red_tips, "field 'mTvIconRedTips'", TextView.class);
    target.mIvBg2 = Utils.findRequiredViewAsType(source, R.id.iv_bg2, "field 'mIvBg2'", ImageView.class);
    target.mTvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle2, "field 'mTvSubtitle2'", TextView.class);
    target.mTvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'mTvTips1'", TextView.class);
    target.mTvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'mTvTips2'", TextView.class);
    target.mIvBg3 = Utils.findRequiredViewAsType(source, R.id.iv_bg3, "field 'mIvBg3'", ImageView.class);
    target.mTvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle3, "field 'mTvSubtitle3'", TextView.class);
  }

  /**
   * Calling unbind() a second time on the same instance is treated as an error instead of being
   * silently ignored.
   */
  @Override
  public void unbind() {
    // The holder is copied to a local before this.target is cleared, so the fields below can still
    // be nulled after the instance is marked as unbound.
    PatchSignActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the header views; any later access
    // through the holder then gets null instead of a detached view.
    target.mIvLeft = null;
    target.mTvLeft = null;
    target.mTvLeftCount = null;
    target.mTvRightCount = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mIvBg1 = null;
    target.mTvSubtitle1 = null;
    target.mIvCoin = null;
    target.mTvCoinLeft = null;
    target.mTvCoin = null;
    target.mTvCoinRight = null;
    target.mTvExchange = null;
    target.mIvMenu = null;
    target.mTvMenuTips = null;
    target.mTvTaskBtn = null;
    target.mTvPushBtn = null;
    target.mIvIconPush = null;
    target.mTvIconPushTips = null;
    target.mTvGamblingBtn = null;
    target.mIvIconGambling = null;
    target.mTvIconGamblingTips = null;
    target.mTvKnowledgeBtn = null;
    target.mIvIconKnowledge = null;
    target.mTvIconKnowledgeTips = null;
    target.mTvRedBtn = null;
    target.mIvIconRed = null;
    target.mTvIconRedTips = null;
    target.mIvBg2 = null;
    target.mTvSubtitle2 = null;
    target.mTvTips1 = null;
    target.mTvTips2 = null;
    target.mIvBg3 = null;
    target.mTvSubtitle3 = null;
  }
}
