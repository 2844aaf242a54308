/*
 * Binds each points-income record to a row of item_pay_manager_item_adapter. convert delegates to
 * bindIncomeRecord, which writes the signed amount, the movement text and the formatted creation
 * time, and hides the divider on the first row.
 */
package com.cynolio.relx.relx.ui.welfare.center.integral.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.UserIntegralRecordBean;

import java.util.List;

import unnamed.TimeFormatUtils;

/**
 * @description 积分收入记录
 */
public class IntegralIncomeAdapter extends BaseQuickAdapter<UserIntegralRecordBean.IntegralRecordListBean, BaseViewHolder> {

    public IntegralIncomeAdapter(List<UserIntegralRecordBean.IntegralRecordListBean> data) {
        super(R.layout.item_pay_manager_item_adapter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserIntegralRecordBean.IntegralRecordListBean item) {
        bindIncomeRecord(helper, item);
    }

    /**
     * 绑定积分收入数据
     *
     * @param helper
     * @param incomeBean
     */
    protected void bindIncomeRecord(BaseViewHolder helper, UserIntegralRecordBean.IntegralRecordListBean incomeBean) {
        int type = incomeBean.getType();
        // Only type 1 is treated as a gain. Any other type is shown as a deduction, so type 2 with
        // integral 50 displays "-50".
        String symbol = (1 == type) ? "+" : "-";
        helper.setText(R.id.tv_integral_part, symbol + incomeBean.getIntegral())
                .setText(R.id.tv_integral_remark, incomeBean.getMovement())
                .setText(R.id.tv_integral_time, TimeFormatUtils.formatTime(incomeBean.getCreateDate()));
        View view = helper.getView(R.id.line);
        // The top row has no divider above it. Every other row shows one. Visibility is set in
        // both branches because recycled holders keep whatever state they had before.
        if (helper.getLayoutPosition() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
