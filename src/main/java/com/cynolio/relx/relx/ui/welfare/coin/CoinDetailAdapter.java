/*
 * Binds each coin change record to an item_coin_detail row. convert passes every item to
 * bindCoinDetail, which writes the description, the time and a signed amount.
 */
package com.cynolio.relx.relx.ui.welfare.coin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.CoinDetailBean;

import java.util.List;

public class CoinDetailAdapter extends BaseQuickAdapter<CoinDetailBean, BaseViewHolder> {

    public CoinDetailAdapter(List<CoinDetailBean> data) {
        super(R.layout.item_coin_detail, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CoinDetailBean item) {
        bindCoinDetail(helper, item);
    }

    /**
     * 绑定积分明细数据
     *
     * @param helper
     * @param coinDetailBean
     */
    protected void bindCoinDetail(BaseViewHolder helper, CoinDetailBean coinDetailBean) {

        helper.setText(R.id.tv_title, coinDetailBean.getDesc());
        helper.setText(R.id.tv_time, coinDetailBean.getCreateTime());
        // "incr" gives "+amount" and "decr" gives "-amount". Any other type shows an empty amount.
        // Calling equals on the literals means a null type also falls through to empty without
        // throwing.
        helper.setText(R.id.tv_coin, "incr".equals(coinDetailBean.getType()) ? "+" + coinDetailBean.getChangeAmount() : "decr".equals(coinDetailBean.getType()) ? "-" + coinDetailBean.getChangeAmount() : "");

    }

}
