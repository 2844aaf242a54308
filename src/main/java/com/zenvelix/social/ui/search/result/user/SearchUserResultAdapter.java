/*
 * Binds each searched user to a row: avatar, name, follow and fan counts, follow-button state,
 * verification badge and level. Taps on the follow button go to the adapter's child-click listener
 * rather than being handled here.
 */
package com.zenvelix.social.ui.search.result.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import unnamed.ViewImageLoader;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.SearchUserEntity;

import java.util.List;

public class SearchUserResultAdapter extends BaseQuickAdapter<SearchUserEntity, BaseViewHolder> {
    public SearchUserResultAdapter(List<SearchUserEntity> data) {
        super(R.layout.social_item_search_user, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchUserEntity item) {
        // The avatar loads only when head_img is non-empty, with the default avatar as the
        // placeholder.
        if (!TextUtils.isEmpty(item.head_img)) {
            ViewImageLoader.with((ImageView) holder.getView(R.id.iv_icon)).loadUrlPlaceholder(item.head_img, R.mipmap.common_icon_default_avatar);
        }
        holder.setText(R.id.tv_name, item.nick_name)
                .setText(R.id.tv_atten, mContext.getString(R.string.social_search_user_atten, item.getFollowedNumShow()))
                .setText(R.id.tv_fans, mContext.getString(R.string.social_search_user_fans, item.getBeFollowedNumShow()));
        // Both the selected state and the label come from is_follow, so the button matches the
        // follow state after each notify.
        holder.getView(R.id.tv_follow).setSelected(item.is_follow);
        holder.setText(R.id.tv_follow, item.is_follow ? R.string.social_item_followed : R.string.social_item_add_follow);

        // The badge is hidden explicitly when there is no verified_icon, because row holders are
        // reused.
        if (!TextUtils.isEmpty(item.verified_icon)) {
            holder.getView(R.id.iv_icon_tag).setVisibility(View.VISIBLE);
            ViewImageLoader.with(holder.<ImageView>getView(R.id.iv_icon_tag))
                    .loadUrlPlaceholder(item.verified_icon, 0);
        } else {
            holder.getView(R.id.iv_icon_tag).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name_tag, item.level + "");

        // Registers the follow button so its clicks reach the fragment's item-child listener with
        // this row's position.
        holder.addOnClickListener(R.id.tv_follow);

    }
}
