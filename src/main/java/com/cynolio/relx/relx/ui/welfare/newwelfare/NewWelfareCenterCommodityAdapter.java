/*
 * Binds each coin-priced goods item to one row of the goods list: the image loaded with a
 * placeholder, the goods name, and the coin cost followed by a fixed unit suffix.
 */
package com.cynolio.relx.relx.ui.welfare.newwelfare;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.WelfareHiCoinListBean;

import java.util.List;

import unnamed.GlideUtils;

public class NewWelfareCenterCommodityAdapter extends BaseQuickAdapter<WelfareHiCoinListBean, BaseViewHolder> {
    public NewWelfareCenterCommodityAdapter(List<WelfareHiCoinListBean> data) {
        super(R.layout.item_new_welfare_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareHiCoinListBean item) {
        GlideUtils.loadImageWithPlaceholder((Object) item.getImgUrl(), (ImageView) helper.getView(R.id.iv_pic), R.mipmap.icon_goods_place_hold);
        helper.setText(R.id.tv_commodity_name, item.getGoodName());
        // The coin value is shown in its plain string form with the suffix appended, so 200
        // becomes "200" plus the suffix.
        helper.setText(R.id.tv_price, item.getCoin() + "积分");
    }
}
