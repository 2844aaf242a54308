/*
 * Renders each label as a row from the social_item_publish_social_label layout.
 */
package com.zenvelix.social.ui.publishsocial.labelselect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostLabelEntity;

import java.util.List;

public class PublishSocialLabelSelectAdapter extends BaseQuickAdapter<PostLabelEntity, BaseViewHolder> {
    public PublishSocialLabelSelectAdapter(List<PostLabelEntity> data) {
        super(R.layout.social_item_publish_social_label, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PostLabelEntity item) {
        bindLabel(helper, item);
    }

    /**
     * convert delegates here, writing the label's name into tv_label_name; a subclass can override
     * this to fill rows differently.
     */
    protected void bindLabel(BaseViewHolder helper, PostLabelEntity label) {
        helper.setText(R.id.tv_label_name, label.name);
    }
}
