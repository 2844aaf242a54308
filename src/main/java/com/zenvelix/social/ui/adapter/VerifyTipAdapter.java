/*
 * Shows each string of the list as one tip row, in tv_tips of the social_item_verify_tip layout.
 */
package com.zenvelix.social.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;

import java.util.List;

public class VerifyTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VerifyTipAdapter(List<String> data) {
        super(R.layout.social_item_verify_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tips, item);
    }
}
