/*
 * Binds each patch-sign list entry to one row of the social_item_patch_sigh layout, showing the
 * entry's creation time and its description.
 */
package com.zenvelix.social.ui.punchcard.patch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PatchSignListEntity;

import java.util.List;

public class PatchSighAdapter extends BaseQuickAdapter<PatchSignListEntity, BaseViewHolder> {

    public PatchSighAdapter(List<PatchSignListEntity> data) {
        super(R.layout.social_item_patch_sigh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatchSignListEntity item) {
        // Both values are set as the entity returns them, with no formatting here.
        helper.setText(R.id.tv_date, item.getCreate_time());
        helper.setText(R.id.tv_style, item.getDescription());
    }

}
