/*
 * Holds a copy of the tab beans and builds each tab's view in code. createTabView makes an icon, a
 * name and a badge dot, which covert later finds by view tag and fills from the bean at that
 * position. Selection and badges are flags on the beans, changed by index and followed by
 * notifyDataSetChange so that the bar redraws. setTabs carries the current selection over to a new
 * list by index but does not redraw. Taps go to the listener with the position and the bean.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.TabBottomBean;
import com.cynolio.relx.relx.view.BottomTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main page's bottom tabs: icon, name and a red badge dot per tab. The selected tab shows its
 * selected icon and the theme colour. Tabs are keyed by their simplify index (PAGE_*).
 */
public class TabAdapter extends BottomTabView.BottomTabAdapter {

    private final Context context;
    /**
     * A private list holding the caller's beans, so flag changes made here show in the caller's
     * objects.
     */
    private final List<TabBottomBean> tabs = new ArrayList<>();
    private OnBottomTabClickListener listener;

    public TabAdapter(Context context, List<TabBottomBean> tabs) {
        this.context = context;
        this.tabs.addAll(tabs);
    }

    public void setTabs(List<TabBottomBean> tabs) {
        // If several beans are flagged, the last one wins. With none flagged, selected stays null,
        // and TextUtils.equals treats two nulls as equal, so a new tab whose index is null would
        // be marked.
        String selected = null;
        for (TabBottomBean tab : this.tabs) {
            if (tab.isHasSelected()) {
                selected = tab.getSimplifyIndex();
            }
        }
        this.tabs.clear();
        this.tabs.addAll(tabs);
        for (TabBottomBean tab : this.tabs) {
            // For example, with old selection "2" and new indexes "1", "2", "3", only "2" is
            // marked.
            tab.setHasSelected(TextUtils.equals(selected, tab.getSimplifyIndex()));
        }
    }

    public void setOnBottomTabClickListener(OnBottomTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab of this index as the selected one and redraws the bar.
     */
    public void selectTab(String index) {
        for (TabBottomBean tab : tabs) {
            // An index that no tab has leaves every tab unselected.
            tab.setHasSelected(TextUtils.equals(index, tab.getSimplifyIndex()));
        }
        notifyDataSetChange();
    }

    public void showBadge(String index) {
        setBadge(index, true);
    }

    public void hideBadge(String index) {
        setBadge(index, false);
    }

    private void setBadge(String index, boolean show) {
        for (TabBottomBean tab : tabs) {
            // Every tab with the index is changed, not only the first.
            if (TextUtils.equals(index, tab.getSimplifyIndex())) {
                tab.setHasRedPoint(show);
            }
        }
        notifyDataSetChange();
    }

    /**
     * The shown name of the tab of this index, or null when no tab has it.
     */
    public String getTabName(String index) {
        for (TabBottomBean tab : tabs) {
            if (TextUtils.equals(index, tab.getSimplifyIndex())) {
                return tab.getTabName();
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public View createTabView(View container, int position) {
        // All sizes are multiples of this one-dp pixel value (24dp icon, 5dp padding, 6dp dot), so
        // any rounding in it is scaled up as well.
        int dp = DensityUtil.dp2px(1);
        FrameLayout frame = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(0, 5 * dp, 0, 5 * dp);
        ImageView icon = new ImageView(context);
        // covert finds the children by these tag strings, so the tags must match the ones used
        // there.
        icon.setTag("icon");
        column.addView(icon, new LinearLayout.LayoutParams(24 * dp, 24 * dp));
        TextView name = new TextView(context);
        name.setTag("name");
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        column.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        frame.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        View badge = new View(context);
        badge.setTag("badge");
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        badge.setBackground(dot);
        // Placed at top centre and then pushed 14dp right and 4dp down. This puts the dot toward
        // the top-right of the centred 24dp icon.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(6 * dp, 6 * dp, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = 14 * dp;
        badgeParams.topMargin = 4 * dp;
        frame.addView(badge, badgeParams);
        return frame;
    }

    @Override
    public void covert(View view, int position) {
        // position comes from the bar and must be below getCount.
        TabBottomBean tab = tabs.get(position);
        ImageView icon = view.findViewWithTag("icon");
        TextView name = view.findViewWithTag("name");
        name.setText(tab.getTabName());
        boolean selected = tab.isHasSelected();
        name.setTextColor(context.getResources().getColor(selected ? R.color.common_color_00AF98 : R.color.color_9598A7));
        String url = selected ? tab.getSelectedIcon() : tab.getUnSelectedIcon();
        // A default of 0 means no resource; with an empty URL as well, the icon keeps whatever it
        // showed before.
        int defaultIcon = selected ? tab.getDefaultSelectedIcon() : tab.getDefaultUnSelectedIcon();
        if (!TextUtils.isEmpty(url)) {
            // The default icon shows as a placeholder while the URL loads.
            Glide.with(context).load(url).placeholder(defaultIcon).into(icon);
        } else if (defaultIcon != 0) {
            icon.setImageResource(defaultIcon);
        }
        view.findViewWithTag("badge").setVisibility(tab.isHasRedPoint() ? View.VISIBLE : View.GONE);
        // Each covert call sets a new click listener, replacing the old one. The boolean the
        // listener returns is not used here.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabClick(position, tab);
            }
        });
    }

    /**
     * Told of each tab tap. Returns true when it consumed the tap without showing the tab.
     */
    public interface OnBottomTabClickListener {
        boolean onTabClick(int position, TabBottomBean tab);
    }
}
