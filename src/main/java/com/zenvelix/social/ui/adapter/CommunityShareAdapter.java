/*
 * Binds each ShareBean row by loading its photo into iv_photo, with placeholder 0, and showing its
 * name in tv_name.
 */
package com.zenvelix.social.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ShareBean;

import unnamed.ViewImageLoader;

public class CommunityShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_photo))
                .loadUrlPlaceholder(item.getPhoto(), 0);
        helper.setText(R.id.tv_name, item.getName());
    }

    /**
     * Protected, so only this package or a subclass can create it; layout id 0 and no data list
     * are passed to the base adapter.
     */
    protected CommunityShareAdapter() {
        super(0);
    }
}
