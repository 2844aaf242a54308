/*
 * Binds the daily check-in task rows. Each row shows the task name, an optional coin reward, a
 * completed/limit counter and an action button. While a task is incomplete, the button navigates
 * to the task's target route and records an analytics event.
 */
package com.zenvelix.social.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.CheckInCardDailyTaskEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;

public class CheckInCardDailyTaskAdapter extends BaseQuickAdapter<CheckInCardDailyTaskEntity, BaseViewHolder> {
    public CheckInCardDailyTaskAdapter(List<CheckInCardDailyTaskEntity> data) {
        super(R.layout.item_check_in_daily_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInCardDailyTaskEntity item) {
        TextView tvTaskName = (TextView) helper.itemView.findViewById(R.id.tv_task_name);
        tvTaskName.setText(item.getName());

        TextView tvCoin = (TextView) helper.itemView.findViewById(R.id.tv_coin);
        LinearLayout linearLayout = (LinearLayout) helper.itemView.findViewById(R.id.lin_task);
        // A coin of 0 hides the coin text, so the task block is centred vertically. Otherwise the
        // rule is removed, because a recycled row may still carry it from an earlier task.
        if (item.getCoin() == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_VERTICAL);
        }

        tvCoin.setVisibility(item.getCoin() != 0 ? View.VISIBLE : View.GONE);
        tvCoin.setText("+" + item.getCoin() + "积分");

        TextView tvLimit = (TextView) helper.itemView.findViewById(R.id.tv_limit);
        // The divider is hidden only on the last row; with 4 items, position 3 hides it and
        // positions 0 to 2 show it.
        helper.itemView.findViewById(R.id.view_line).setVisibility(helper.getLayoutPosition() != getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // A limit of -1 shows no counter; otherwise completed 2 and limit 5 render as （2/5）.
        if (item.getLimitTimes() != -1) {
            tvLimit.setText("（" + item.getCompleteTimes() + "/" + item.getLimitTimes() + "）");
        } else {
            tvLimit.setText("");
        }

        TextView tvGo = (TextView) helper.itemView.findViewById(R.id.tv_go);
        // complete == 1 gives the claimed label, grey text and an unselected state. Any other
        // value gives the go label, white text and a selected state, so the button's selector can
        // style the two cases differently.
        tvGo.setText(item.getComplete() == 1 ? "已领取" : "前往");
        tvGo.setSelected(item.getComplete() != 1);
        tvGo.setTextColor(Color.parseColor(item.getComplete() == 1 ? "#999999" : "#FFFFFF"));
        tvGo.setOnClickListener(v -> trackTaskClick(item, v));

    }

    private static void trackTaskClick(CheckInCardDailyTaskEntity item, View v) {
        // Navigation and the "smokecard_task_click" event happen only for a non-null, incomplete
        // task with a non-empty target. The view-click tracking below runs on every click.
        if (item != null && item.getComplete() != 1 && !TextUtils.isEmpty(item.getTarget())) {
            RouterUtils.navigate(item.getTarget());
            SensorsAnalytics.eventBuilder()
                    .put("task_name", item.getName())
                    .track2("smokecard_task_click");
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
