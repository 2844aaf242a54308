/*
 * Grid adapter for welfare entries, using the item_integral_welfare layout for each row. convert
 * loads the entry's icon into iv_banner and its welfare name into the title. It also registers
 * ll_item_container as a child click target, so taps reach the owner's OnItemChildClickListener
 * with the row position.
 */
package com.cynolio.relx.relx.ui.welfare.center;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.api.WelfareCenterHeaderApi;

import java.util.List;

import unnamed.GlideUtils;

public class WelfareCenterAdapter extends BaseQuickAdapter<WelfareCenterHeaderApi.Entity.BannerBean, BaseViewHolder> {

    public WelfareCenterAdapter(Context context, List<WelfareCenterHeaderApi.Entity.BannerBean> data) {
        super(R.layout.item_integral_welfare, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WelfareCenterHeaderApi.Entity.BannerBean item) {
        GlideUtils.loadImage(item.getIcon_url(), holder.getView(R.id.iv_banner));
        holder.setText(R.id.tv_banner_title, item.getWelfare_name());
        holder.addOnClickListener(R.id.ll_item_container);
    }
}
