/*
 * Renders each daily task as a row with its name, the experience it awards and a used/limit
 * counter, and styles the row as open or complete. The presenter owns the data list; this adapter
 * only reads each item when a row is bound.
 */
package com.cynolio.relx.relx.ui.welfare.dailytask;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.UserTaskBean;

import java.util.List;

/**
 * @description：每日任务列表
 */
public class DailyTasksAdapter extends BaseQuickAdapter<UserTaskBean, BaseViewHolder> {
    public DailyTasksAdapter(List<UserTaskBean> data) {
        super(R.layout.item_daily_tasks_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTaskBean item) {
        convertTaskItem(helper, item);

    }

    protected void convertTaskItem(BaseViewHolder helper, UserTaskBean item) {
        View vitem = helper.getView(R.id.line);
        // The first row hides its divider so no line sits above the top of the list. Both branches
        // are needed because recycled rows keep the last visibility they were given.
        if (helper.getLayoutPosition() == 0) {
            vitem.setVisibility(View.GONE);
        } else {
            vitem.setVisibility(View.VISIBLE);
        }
        int experience = item.getExperience();
        String movement = item.getMovement();
        int upperLimit = item.getUpperLimit();
        int useCount = item.getUseCount();
        helper.setText(R.id.tv_name, movement)
                .setText(R.id.tv_add_experience, mContext.getString(R.string.grade_add_exc) + experience)
                .setText(R.id.tv_text_task, useCount + "/" + upperLimit);
        // A task counts as done once useCount reaches upperLimit. At 2/3 the row gets the normal
        // icon and dark text; at 3/3, or an over-count such as 4/3, it gets the complete icon and
        // light grey text.
        if (useCount < upperLimit) {
            helper.setImageResource(R.id.iv_complete, R.mipmap.daily_task_normal);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_add_experience, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_text_task, mContext.getResources().getColor(R.color.color_333333));
        } else {
            helper.setImageResource(R.id.iv_complete, R.mipmap.daily_task_complete);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_CCCCCC));
            helper.setTextColor(R.id.tv_add_experience, mContext.getResources().getColor(R.color.color_CCCCCC));
            helper.setTextColor(R.id.tv_text_task, mContext.getResources().getColor(R.color.color_CCCCCC));
        }
    }

}
