/*
 * Binds one NewDailyTaskBean per row of a ShadowGroupListView section. getLayoutView inflates a
 * fresh row layout, then bindData fills the title, the action label, the optional tag icon and the
 * divider from the bean and the row's position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.NewDailyTaskBean;
import com.cynolio.relx.relx.view.ShadowGroupListView;

import java.util.List;

/**
 * Rows of one task section of the task center. A task not yet done shows its coins and opens its
 * route when tapped; a done task shows as complete and is disabled.
 */
public class NewDailyTaskAdapter extends ShadowGroupListView.ShadowAdapter<NewDailyTaskBean, View> {

    public NewDailyTaskAdapter(Context context, List<NewDailyTaskBean> data) {
        super(context, data);
    }

    @Override
    public View getLayoutView(int position) {
        return LayoutInflater.from(mContext).inflate(R.layout.social_item_main_do_task, null);
    }

    @Override
    public void bindData(NewDailyTaskBean task, View view, int position) {
        ((TextView) view.findViewById(R.id.tv_task_title)).setText(task.getName());
        TextView doTask = view.findViewById(R.id.tv_do_task);
        // A done task shows the complete text; otherwise the label formats the task's coin count
        // into the coin string.
        doTask.setText(task.isComplete() ? mContext.getString(R.string.social_main_do_task_complete)
                : mContext.getString(R.string.social_main_do_task_coin, task.getRelx_coin()));
        // A disabled view gets no clicks, so the listener below only fires for tasks not yet done.
        doTask.setEnabled(!task.isComplete());
        doTask.setOnClickListener(v -> {
            // A task with an empty or null route makes the tap do nothing.
            if (!TextUtils.isEmpty(task.getRoute())) {
                RouterUtils.navigate(task.getRoute());
            }
        });
        // The hand image is always hidden in this list.
        view.findViewById(R.id.iv_hand).setVisibility(View.GONE);
        ImageView tag = view.findViewById(R.id.iv_tag);
        // An empty icon URL hides the tag; otherwise Glide loads it. Both branches set visibility,
        // so no earlier state carries over.
        if (TextUtils.isEmpty(task.getIcon())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(task.getIcon()).into(tag);
        }
        // The last row has no divider: with 3 rows, position 2 equals getCount() - 1 and hides it,
        // while positions 0 and 1 show it.
        view.findViewById(R.id.iv_div).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
