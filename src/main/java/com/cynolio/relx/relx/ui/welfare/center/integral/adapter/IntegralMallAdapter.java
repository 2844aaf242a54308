/*
 * Fills each welfare mall grid cell with the item's title, price, points cost and rounded
 * thumbnail. convert delegates to bindMallItem for every item in the list handed to the
 * constructor.
 */
package com.cynolio.relx.relx.ui.welfare.center.integral.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.GetWelfareMallByPageBean;

import java.util.List;

import unnamed.GlideUtils;
import unnamed.PriceFormatUtils;

public class IntegralMallAdapter extends BaseQuickAdapter<GetWelfareMallByPageBean, BaseViewHolder> {

    public IntegralMallAdapter(List<GetWelfareMallByPageBean> data) {
        super(R.layout.item_integral_grade_adapter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetWelfareMallByPageBean item) {
        bindMallItem(helper, item);
    }

    /**
     * 绑定积分商城数据
     *
     * @param helper
     * @param welfareMallByPageBean
     */
    protected void bindMallItem(BaseViewHolder helper, GetWelfareMallByPageBean welfareMallByPageBean) {

        // Appending "" makes a null title appear as the text "null". The face price is divided by
        // 100, turned into a string and formatted to one decimal by PriceFormatUtils, then
        // prefixed with the shop price label. The credits get the "积分" suffix.
        helper.setText(R.id.tv_name, welfareMallByPageBean.getTitle() + "")
                .setText(R.id.tv_price,  mContext.getString(R.string.bt_integral_shop_price) + PriceFormatUtils.formatToOneDecimal(String.valueOf((welfareMallByPageBean.getFacePrice()/100))))
                .setText(R.id.tv_integral, welfareMallByPageBean.getCredits() + "积分");
        // Loads the small image into iv_photo through GlideUtils, passing 4 as the rounding
        // argument.
        GlideUtils.loadRoundedImage(welfareMallByPageBean.getSmall_image(), (ImageView) helper.getView(R.id.iv_photo), 4);

    }

}
