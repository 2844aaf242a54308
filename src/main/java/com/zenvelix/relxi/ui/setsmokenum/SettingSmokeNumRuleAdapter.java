/*
 * Shows the rule strings as a numbered list, one row per string, in a single item layout.
 */
package com.zenvelix.relxi.ui.setsmokenum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.relxi.R;

import java.util.List;

public class SettingSmokeNumRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    @Override
    public void convert(BaseViewHolder helper, String item) {
        bindRuleItem(helper, item);
    }

    public SettingSmokeNumRuleAdapter(List<String> data) {
        super(R.layout.relxi_item_setting_smokenum_rule, data);
    }

    protected void bindRuleItem(BaseViewHolder holder, String content){
        // Numbers start at 1, so the row at position 0 shows "1.".
        holder.setText(R.id.tv_index, (holder.getAdapterPosition() + 1) + ".");
        holder.setText(R.id.tv_content, content);
    }
}
