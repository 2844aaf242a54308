/*
 * Binds each growth task to one row of the shadowed list. The base adapter asks getLayoutView for
 * a row and bindData to fill it. A task counts as done once its finished count reaches its total.
 * Done rows get the complete icon and light grey text; the others get the normal icon and dark
 * text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.GrowingUpTaskBean;
import com.cynolio.relx.relx.view.ShadowGroupListView;

import java.util.List;

/**
 * Rows of the growth tasks: name, experience given, done/total count, and the complete icon once
 * the count is reached. The first row hides its divider.
 */
public class GrowingUpTaskAdapter extends ShadowGroupListView.ShadowAdapter<GrowingUpTaskBean, View> {

    public GrowingUpTaskAdapter(Context context, List<GrowingUpTaskBean> data) {
        super(context, data);
    }

    @Override
    public View getLayoutView(int position) {
        // Inflated with no parent, so the inflater does not apply the root element's layout
        // parameters.
        return LayoutInflater.from(mContext).inflate(R.layout.item_daily_tasks_adapter, null);
    }

    @Override
    public void bindData(GrowingUpTaskBean task, View view, int position) {
        // Only the first row hides its divider; every other row shows it.
        view.findViewById(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        TextView name = view.findViewById(R.id.tv_name);
        TextView experience = view.findViewById(R.id.tv_add_experience);
        TextView count = view.findViewById(R.id.tv_text_task);
        name.setText(task.getName());
        // The label string directly followed by the experience value, with no separator added.
        experience.setText(mContext.getString(R.string.grade_add_exc) + task.getExp());
        // E.g. 3 of 5 finished shows "3/5".
        count.setText(task.getFinish_count() + "/" + task.getTotal_count());
        // Uses >= so a finished count above the total still counts as done; a total of 0 is done
        // from the start.
        boolean done = task.getFinish_count() >= task.getTotal_count();
        ((ImageView) view.findViewById(R.id.iv_complete)).setImageResource(done ? R.mipmap.daily_task_complete : R.mipmap.daily_task_normal);
        // One color for all three texts: light grey once done, dark otherwise.
        int color = mContext.getResources().getColor(done ? R.color.color_CCCCCC : R.color.color_333333);
        name.setTextColor(color);
        experience.setTextColor(color);
        count.setTextColor(color);
    }
}
