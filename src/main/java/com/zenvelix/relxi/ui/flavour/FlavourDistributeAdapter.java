/*
 * Binds each taste entry to a row of the flavour list. A normal entry shows its name, its count
 * with a unit suffix and an icon loaded from its URL, while an entry flagged as having more shows
 * only the more text and arrow. Both branches set the visibility of every view, so a recycled row
 * never keeps the state of the entry it showed before.
 */
package com.zenvelix.relxi.ui.flavour;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.FlavourDistributeBean;

import java.util.List;

import unnamed.ViewImageLoader;

public class FlavourDistributeAdapter extends BaseQuickAdapter<FlavourDistributeBean.VapingTastesBean, BaseViewHolder> {

    private Context context;
    private List<FlavourDistributeBean.VapingTastesBean> beans;

    public FlavourDistributeAdapter(Context context, List<FlavourDistributeBean.VapingTastesBean> data) {
        super(R.layout.relxi_item_flavour, data);
        this.beans = data;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FlavourDistributeBean.VapingTastesBean item) {
        bindTaste(helper, item);
    }

    protected void bindTaste(BaseViewHolder holder, FlavourDistributeBean.VapingTastesBean taste) {
        if (taste.isHasMore()) {
            // The icon is made invisible rather than gone so the row keeps its layout, and its
            // image is cleared so a recycled row does not show the previous taste's icon.
            holder.setGone(R.id.tv_flavour, false)
                    .setGone(R.id.tv_count, false)
                    .setGone(R.id.tv_more, true)
                    .setGone(R.id.iv_more, true)
                    .setVisible(R.id.iv_icon, false)
                    .setImageResource(R.id.iv_icon, 0);
        } else {
            holder.setGone(R.id.tv_flavour, true)
                    .setGone(R.id.tv_count, true)
                    .setGone(R.id.tv_more, false)
                    .setGone(R.id.iv_more, false)
                    .setVisible(R.id.iv_icon, true)
                    .setText(R.id.tv_flavour, taste.getTaste_name())
                    .setText(R.id.tv_count, taste.getTaste_count() + "口");
            ViewImageLoader.buildRequest(holder.getView(R.id.iv_icon))
                    .loadUrlPlaceholder(taste.getTaste_icon(), 0);
        }
    }
}
