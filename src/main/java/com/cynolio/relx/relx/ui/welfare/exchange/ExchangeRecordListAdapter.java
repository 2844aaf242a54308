/*
 * Binds each exchange record row to its description, time and coin cost. It also registers the
 * detail view so that taps on it reach the activity's item-child click listener.
 */
package com.cynolio.relx.relx.ui.welfare.exchange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.ExchangeRecordBean;

import java.util.List;

/**
 * @describe：兑换记录列表
 */

public class ExchangeRecordListAdapter extends BaseQuickAdapter<ExchangeRecordBean, BaseViewHolder> {
    public ExchangeRecordListAdapter(List<ExchangeRecordBean> data) {
        super(R.layout.item_welfare_exchange_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordBean item) {
        convertRecordItem(helper, item);
    }

    /**
     * 福利兑换中心 兑换记录
     */
    protected void convertRecordItem(BaseViewHolder helper, ExchangeRecordBean item) {
        helper.setText(R.id.tv_title, item.getDesc());
        helper.setText(R.id.tv_time, item.getTime());
        // Coins are shown as spent, so a coin value of 50 displays as -50.
        helper.setText(R.id.tv_coin, "-" + item.getCoin());
        helper.addOnClickListener(R.id.tv_detail);
    }
}
