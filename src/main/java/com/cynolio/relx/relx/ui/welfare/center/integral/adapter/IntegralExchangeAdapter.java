/*
 * Binds each points-exchange record to one row of item_integral_exchange_adapter. The adapter
 * calls convert for every visible item, and convert hands the row to bindExchangeRecord, which
 * fills in the credits, title and a formatted time.
 */
package com.cynolio.relx.relx.ui.welfare.center.integral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.GetUserForRecordBean;

import java.util.List;

import unnamed.TimeFormatUtils;

/**
 * @description 积分兑换记录
 */
public class IntegralExchangeAdapter extends BaseQuickAdapter<GetUserForRecordBean.ForRecordListBean, BaseViewHolder> {

    public IntegralExchangeAdapter(List<GetUserForRecordBean.ForRecordListBean> data) {
        super(R.layout.item_integral_exchange_adapter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetUserForRecordBean.ForRecordListBean item) {
        bindExchangeRecord(helper, item);
    }

    /**
     * 绑定积分兑换数据
     *
     * @param helper
     * @param record
     */
    protected void bindExchangeRecord(BaseViewHolder helper, GetUserForRecordBean.ForRecordListBean record) {

        // Concatenating with "" turns the numeric credits into text. callback_timestamp is held as
        // a string and parsed with Long.parseLong, so a null or non-numeric value throws
        // NumberFormatException while the row is being bound.
        helper.setText(R.id.tv_integral_part, "" + record.credits)
                .setText(R.id.tv_integral_remark, record.title)
                .setText(R.id.tv_integral_time, TimeFormatUtils.formatTime(Long.parseLong(record.callback_timestamp)));

    }


}
