/*
 * Binds each taste entry of a week/month record to a row of the relxi_item_flavour layout, with
 * the base adapter calling convert for each position. A row takes one of two forms: a "more" entry
 * shows only the more text and arrow, and any other entry shows its name, its count and an icon
 * loaded from a URL.
 */
package com.zenvelix.relxi.ui.record;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.RecordWeekMonthBean;

import java.util.List;

import unnamed.ViewImageLoader;

public class FlavourAdapter extends BaseQuickAdapter<RecordWeekMonthBean.VapingTastesBean, BaseViewHolder> {

    private List<RecordWeekMonthBean.VapingTastesBean> flavours;
    private Context context;

    @Override
    public void convert(BaseViewHolder helper, RecordWeekMonthBean.VapingTastesBean item) {
        bindFlavour(helper, item);
    }

    /**
     * The list becomes the base adapter's data, so rows follow its order and size.
     */
    public FlavourAdapter(Context context, List<RecordWeekMonthBean.VapingTastesBean> flavours) {
        super(R.layout.relxi_item_flavour, flavours);
        this.flavours = flavours;
        this.context = context;
    }


    /**
     * Every view is set in both branches because a recycled row may switch between the two forms.
     */
    protected void bindFlavour(BaseViewHolder baseViewHolder, RecordWeekMonthBean.VapingTastesBean vapingTastesBean) {
        if (vapingTastesBean.isHasMore()) {
            baseViewHolder
                    .setGone(R.id.tv_flavour, false)
                    .setGone(R.id.tv_count, false)
                    .setGone(R.id.tv_more, true)
                    .setGone(R.id.iv_more, true)
                    .setVisible(R.id.iv_icon, false)
                    .setImageResource(R.id.iv_icon,0)
            ;
        } else {
            baseViewHolder
                    .setGone(R.id.tv_flavour, true)
                    .setGone(R.id.tv_count, true)
                    .setGone(R.id.tv_more, false)
                    .setGone(R.id.iv_more, false)
                    .setVisible(R.id.iv_icon, true)
                    .setText(R.id.tv_flavour, vapingTastesBean.getTaste_name())
                    .setText(R.id.tv_count, vapingTastesBean.getTaste_count() + "口");

            ViewImageLoader.from(baseViewHolder.<ImageView>getView(R.id.iv_icon))
                    .loadUrlPlaceholder(vapingTastesBean.getTaste_icon(), 0);

        }
    }
}
