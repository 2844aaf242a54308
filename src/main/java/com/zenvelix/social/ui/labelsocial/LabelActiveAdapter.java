/*
 * Binds each active-user entry of a topic into a list row, with the user's avatar in iv_picture
 * and the nickname in tv_name. convert passes every row to bindItem, which subclasses can
 * override.
 */
package com.zenvelix.social.ui.labelsocial;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.LabelActiveEntity;

import unnamed.ViewImageLoader;

/**
 * Description: 话题列表活跃用户（适配器）
 */
public class LabelActiveAdapter extends BaseQuickAdapter<LabelActiveEntity, BaseViewHolder> {
    protected LabelActiveAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelActiveEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, LabelActiveEntity item) {
        // Rows are recycled, so an entry without an avatar URL clears the image rather than
        // keeping the previous row's picture.
        if (!TextUtils.isEmpty(item.getHead_img())) {
            ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_picture)).loadUrlPlaceholder(item.getHead_img(), 0);
        } else {
            ((ImageView) helper.getView(R.id.iv_picture)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.getNick_name());
    }
}
