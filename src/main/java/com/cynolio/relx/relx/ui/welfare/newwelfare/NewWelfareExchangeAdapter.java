/*
 * Binds exchangeable goods rows with the image, name, current coin cost, and the original cost
 * shown struck through. The adapter is created with no initial data.
 */
package com.cynolio.relx.relx.ui.welfare.newwelfare;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.WelfareExchangeGoodBean;

import unnamed.GlideUtils;

public class NewWelfareExchangeAdapter extends BaseQuickAdapter<WelfareExchangeGoodBean, BaseViewHolder> {

    protected NewWelfareExchangeAdapter() {
        super(R.layout.item_new_welfare_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareExchangeGoodBean item) {
        GlideUtils.loadImage((Object) item.getImgUrl(), (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.getGoodName());
        helper.setText(R.id.tv_coin, item.getCoin() + "积分");
        helper.setText(R.id.tv_origin_coin, item.getOriginCoin() + "积分");
        TextView textView = helper.getView(R.id.tv_origin_coin);
        // The flag is set on every bind, so recycled rows always show the original cost struck
        // through.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
