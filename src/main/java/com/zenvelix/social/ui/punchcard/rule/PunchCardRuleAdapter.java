/*
 * Binds each rule string to a row layout and puts its 1-based row number in front of it.
 */
package com.zenvelix.social.ui.punchcard.rule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;

import java.util.List;

public class PunchCardRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PunchCardRuleAdapter(List<String> data) {
        super(R.layout.social_item_stop_smoke_rule_adapter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        convertText(helper,item);
    }

    protected void convertText(BaseViewHolder helper, String item) {
        // The number is the holder's layout position plus one, so the row at position 2 shows "3."
        // before its text.
        helper.setText(R.id.tv_order,(helper.getLayoutPosition() + 1)+ ".")
                .setText(R.id.tv_content, item);
    }

}
