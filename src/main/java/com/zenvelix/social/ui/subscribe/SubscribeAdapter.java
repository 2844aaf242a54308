/*
 * Binds a subscription to a row with a rounded cover image, name, post count and a subscribe
 * toggle. The toggle's selected state and label follow isSubscriptions.
 */
package com.zenvelix.social.ui.subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.SubscribeBean;

import unnamed.ViewImageLoader;

public class SubscribeAdapter extends BaseQuickAdapter<SubscribeBean.SubscriptionsBean, BaseViewHolder> {

    protected SubscribeAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeBean.SubscriptionsBean item) {
        bindSubscription(helper, item);
    }

    protected void bindSubscription(BaseViewHolder helper, SubscribeBean.SubscriptionsBean item) {
        ViewImageLoader.buildRequest(helper.getView(R.id.iv_pic))
            .loadUrlPlaceholder(item.getPic_url(), R.mipmap.common_bg_default_photo);
        ((NiceImageView2) helper.getView(R.id.iv_pic)).setCornerRadius(6);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        helper.setText(R.id.tv_name, "" + item.getName());
        helper.setText(R.id.tv_quantity, item.getPosts_count() + "篇内容");
        // Selected state and label track the same flag: a subscribed item gets the unsubscribe
        // label.
        helper.getView(R.id.tv_subscribe).setSelected(item.isSubscriptions());
        helper.setText(R.id.tv_subscribe, item.isSubscriptions() ? R.string.social_label_unsubscribe : R.string.social_label_subscribe);
        // Registers tv_subscribe for child clicks, so taps on it go to the adapter's child-click
        // listener and not the row click.
        helper.addOnClickListener(R.id.tv_subscribe);
    }
}
