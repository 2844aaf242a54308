/*
 * Binds recommended users into follow-suggestion rows: avatar, name, following and follower
 * counts, an optional verification badge, a level label and a follow button. The adapter only
 * renders. The follow button is registered as a child click view, so the owning screen handles the
 * tap through the adapter's child click listener and then rebinds the row.
 */
package com.zenvelix.social.dialog.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.SearchUserEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class RecommendFollowDialogAdapter extends BaseQuickAdapter<SearchUserEntity, BaseViewHolder> {


    public RecommendFollowDialogAdapter(List<SearchUserEntity> beans) {
        super(R.layout.social_item_recommend_follow, beans);
    }


    @Override
    public void convert(BaseViewHolder helper, SearchUserEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder helper, SearchUserEntity entity) {
        // The default avatar drawable stands in while the image loads.
        ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_icon))
                .loadUrlPlaceholder(entity.head_img, R.mipmap.common_icon_default_avatar);

        helper.setText(R.id.tv_name, entity.nick_name);
        helper.setText(R.id.tv_atten, mContext.getString(R.string.social_search_user_atten,
                entity.getFollowedNumShow()));
        helper.setText(R.id.tv_fans, mContext.getString(R.string.social_search_user_fans,
                entity.getBeFollowedNumShow()));

        // Both the selected state and the label come from is_follow, so flipping that field and
        // rebinding updates the button fully.
        helper.getView(R.id.tv_follow).setSelected(entity.is_follow);
        helper.setText(R.id.tv_follow, entity.is_follow ? R.string.social_item_followed
                : R.string.social_item_add_follow);

        // The badge is shown only when verified_icon has text. The else branch sets GONE so a
        // recycled row never keeps the previous user's badge.
        if(!TextUtils.isEmpty(entity.verified_icon)){
            helper.getView(R.id.iv_icon_tag).setVisibility(View.VISIBLE);
            ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_icon_tag))
                    .loadUrlPlaceholder(entity.verified_icon, 0);
        }else{
            helper.getView(R.id.iv_icon_tag).setVisibility(View.GONE);
        }

        // The concatenation passes level as text. A bare int here would be read by setText as a
        // string resource id.
        helper.setText(R.id.tv_name_tag, entity.level + "");

        // Only the follow button reports child clicks; taps elsewhere in the row go to the normal
        // item click listener.
        helper.addOnClickListener(R.id.tv_follow);
    }
}
