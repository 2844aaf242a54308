/*
 * Shows each report cause as a selectable row and sends taps on it to the activity's child-click
 * listener.
 */
package com.zenvelix.social.ui.report;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ReportCauseListBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportCauseListBean, BaseViewHolder> {
    public ReportAdapter(List<ReportCauseListBean> data) {
        super(R.layout.social_item_report_adapter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportCauseListBean item) {
        convertCause(helper,item);
    }

    protected void convertCause(BaseViewHolder helper, ReportCauseListBean item) {
        // Concatenating with an empty string always gives text, even when name is null, which then
        // shows as "null".
        helper.setText(R.id.cb_select, "" + item.name);
        helper.getView(R.id.cb_select).setSelected(item.isSelect);
        // Registering cb_select sends its taps, with the row position, to the
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.cb_select);
    }
}
