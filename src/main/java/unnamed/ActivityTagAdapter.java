/*
 * Supplies FlowTagViewLayout with one label per tag string: a TextView holding the text in 11sp,
 * coloured from the app resources.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.view.FlowTagViewLayout;

import java.util.List;

/**
 * One small text label per Activity tag of a shop.
 */
public class ActivityTagAdapter extends FlowTagViewLayout.TagAdapter<String> {

    public ActivityTagAdapter(Context context, List<String> tags) {
        super(context, tags);
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        // A new view is created on every call; none is reused.
        TextView tag = new TextView(mContext);
        tag.setText(mData.get(position));
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tag.setTextColor(mContext.getResources().getColor(R.color.common_color_00AF98));
        // 4dp left and right, half of that (2dp) top and bottom.
        int padding = DensityUtil.dp2px(4);
        tag.setPadding(padding, padding / 2, padding, padding / 2);
        return tag;
    }
}
