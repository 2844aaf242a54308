/*
 * Binds each taste entry to a row showing its name, icon and duration, plus a horizontal bar whose
 * length is relative to the duration in the first row. An entry flagged as having more shows the
 * more text in place of the bar. The bar scale lives in maxDuration, which is refreshed whenever
 * position 0 is bound, so the widths only make sense when the first row holds the longest
 * duration.
 */
package com.zenvelix.relxi.ui.flavour;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.FlavourDistributeBean;

import java.util.List;

import unnamed.DecimalUtils;
import unnamed.ViewImageLoader;

public class FlavourDurationAdapter extends BaseQuickAdapter<FlavourDistributeBean.VapingTastesBean, BaseViewHolder> {
    private Context context;
    /**
     * Whole-second duration of the row at position 0; it stays 0 until that row is first bound.
     */
    private int maxDuration = 0;

    public FlavourDurationAdapter(Context context, List<FlavourDistributeBean.VapingTastesBean> data) {
        super(R.layout.relxi_item_duration, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FlavourDistributeBean.VapingTastesBean item) {
        bindTaste(helper, item);
    }

    protected void bindTaste(BaseViewHolder holder, FlavourDistributeBean.VapingTastesBean taste) {
        // This must run before layoutBar below, which reads maxDuration; the first row therefore
        // gets weights that make its bar fill the whole row.
        if (holder.getLayoutPosition() == 0) {
            maxDuration = (int) taste.getTaste_duration();
        }
        if (taste.isHasMore()) {
            holder.setText(R.id.tv_more, context.getString(R.string.relxi_flavour_more_text));
            holder.setGone(R.id.tv_flavour, false)
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.tv_more, true)
                    .setGone(R.id.iv_more, true)
                    .setGone(R.id.layout_bar, false)
                    .setVisible(R.id.iv_icon, false);
        } else {
            holder.setGone(R.id.tv_flavour, true)
                    .setGone(R.id.tv_duration, true)
                    .setGone(R.id.tv_more, false)
                    .setGone(R.id.iv_more, false)
                    .setGone(R.id.layout_bar, true)
                    .setVisible(R.id.iv_icon, true);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; an
            // empty or null color falls back to a fixed default color.
            if (!TextUtils.isEmpty(taste.getTaste_background_color())) {
                layoutBar(holder.getView(R.id.view_bar), holder.getView(R.id.view_placeholder), (int) taste.getTaste_duration(), Color.parseColor(taste.getTaste_background_color()));
            } else {
                layoutBar(holder.getView(R.id.view_bar), holder.getView(R.id.view_placeholder), (int) taste.getTaste_duration(), Color.parseColor("#FF2200"));
            }
            ViewImageLoader.buildRequest(holder.getView(R.id.iv_icon))
                    .loadUrlPlaceholder(taste.getTaste_icon(), 0);
            holder.setText(R.id.tv_flavour, taste.getTaste_name());
            // String.valueOf turns a duration such as 6.5 into "6.5", which goes through
            // DecimalUtils.formatOneDecimal before the seconds suffix is appended.
            holder.setText(R.id.tv_duration, DecimalUtils.formatOneDecimal(String.valueOf(taste.getTaste_duration())) + "s");
        }
    }

    /**
     * Splits the row by weight. With maxDuration 10 and duration 4, the bar gets weight 4 and the
     * placeholder 6, so the bar fills 40% of the row. Durations are whole seconds after the int
     * cast; a duration of 0 gives the bar no width and the placeholder the whole row.
     */
    private void layoutBar(View bar, View placeholder, int duration, int bgColor) {
        if (duration != 0) {
            float max = maxDuration;
            float current = duration;
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, current);
            bar.setBackgroundColor(bgColor);
            bar.setLayoutParams(layoutParams);
            placeholder.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, max - current));
        } else {
            // The zero branch still sets the color and both layout params because rows are
            // recycled; without them, a reused row would keep the previous taste's bar width.
            bar.setBackgroundColor(bgColor);
            bar.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0));
            placeholder.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
