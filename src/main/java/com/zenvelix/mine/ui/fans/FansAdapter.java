/*
 * Draws one row per FansBean: avatar, user name, level, a follow state icon and an optional
 * verified badge. It also registers the state view as a child click target, so the activity's
 * child click handler receives taps on it.
 */
package com.zenvelix.mine.ui.fans;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.entity.FansBean;

import java.util.List;

import unnamed.GlideUtils;
import unnamed.ViewImageLoader;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

	String type;

	public FansAdapter(List<FansBean> data, String type) {
		super(R.layout.mine_item_fans_adapter, data);
		this.type = type;
	}

	@Override
	protected void convert(BaseViewHolder helper, FansBean item) {
		TextView score = helper.getView(R.id.tv_state);

		GlideUtils.loadImage((Object) item.getHeadImg(), (ImageView) helper.getView(R.id.civ_icon));

		helper.setText(R.id.tv_name, item.getUsername());
		helper.setText(R.id.tv_name_tag, "" + item.getLevel());

    // An isFollow of "1" shows the black follow icon; every other value, null included, shows the
    // gray one.
    if ("1".equals(item.getIsFollow())) {
			score.setCompoundDrawablesRelativeWithIntrinsicBounds(
          mContext.getResources().getDrawable(
              R.mipmap.mine_icon_follow_black), null, null, null);
		} else {
			score.setCompoundDrawablesRelativeWithIntrinsicBounds(
          mContext.getResources().getDrawable(
              R.mipmap.mine_icon_follow_comple_gray), null, null, null);
		}



		if (!TextUtils.isEmpty(item.getVerified_icon())) {
			helper.getView(R.id.iv_icon_tag).setVisibility(View.VISIBLE);
			ViewImageLoader.with((ImageView) helper.getView(R.id.iv_icon_tag)).loadUrlPlaceholder(item.getVerified_icon(),0);
		}else {
			// INVISIBLE keeps the badge's space. Setting visibility in both branches matters
			// because recycled rows may still carry a badge from an earlier item.
			helper.getView(R.id.iv_icon_tag).setVisibility(View.INVISIBLE);
		}
		helper.addOnClickListener(R.id.tv_state);
	}
}
