/*
 * Draws the recommended-user cards: avatar, nickname, one of two tag labels and a follow button
 * whose text, background and text colour depend on whether the user is already followed. The two
 * divider images mark the ends of the row set. The button is registered as a child view, so taps
 * on it go to the adapter's child-click listener and not to the item click.
 */
package com.zenvelix.social.ui.userdynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.FeaturedUserEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class DynamicRecommendAdapter extends BaseQuickAdapter<FeaturedUserEntity, BaseViewHolder> {

    public DynamicRecommendAdapter(List<FeaturedUserEntity> data) {
        super(R.layout.social_item_dynamic_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeaturedUserEntity item) {
        bindUser(helper, item);
    }

    protected void bindUser(BaseViewHolder helper, FeaturedUserEntity item) {
        // The left divider shows only at the first position and the right one only at the last;
        // with three items position 0 gets the left and position 2 the right, and with a single
        // item both show.
        helper.getView(R.id.iv_left_div).setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE: View.GONE);
        helper.getView(R.id.iv_right_div).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.VISIBLE: View.GONE);
        ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_icon))
                .loadUrlPlaceholder(item.head_img, R.mipmap.common_icon_default_avatar);
        helper.setText(R.id.tv_name, item.nick_name);
        // Polaris authors get their own tag text, and everyone else gets the generic recommend
        // tag.
        if (item.is_polaris_author) {
            helper.setText(R.id.iv_tag, R.string.social_user_recommend_polaris_tag);
        } else {
            helper.setText(R.id.iv_tag, R.string.social_user_recommend_tag);
        }
        // Both branches set text, background and colour, since a recycled holder may still carry
        // the other state's look.
        if (item.getIsFollow()) {
            helper.setText(R.id.tv_state, R.string.social_item_followed);
            helper.setBackgroundRes(R.id.tv_state, R.drawable.social_post_atten_bg_normal);
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.social_color_999999));
        } else {
            helper.setText(R.id.tv_state, R.string.social_item_add_follow);
            helper.setBackgroundRes(R.id.tv_state, R.drawable.social_post_atten_bg_select);
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.coreui_white));
        }
        helper.addOnClickListener(R.id.tv_state);
    }
}
