/*
 * Binds a subscribed topic to a strip item: an avatar with a placeholder, the topic name, and an
 * unread-count bubble that appears only when the count is positive.
 */
package com.zenvelix.social.ui.subscribe;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.SubscribeBean;

import java.util.List;

import unnamed.ViewImageLoader;

public class TopicSubscribeAdapter extends BaseQuickAdapter<SubscribeBean.SubscriptionsBean, BaseViewHolder> {
    public TopicSubscribeAdapter(@Nullable List<SubscribeBean.SubscriptionsBean> data) {
        super(R.layout.social_item_topic_square_subscribe, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeBean.SubscriptionsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, SubscribeBean.SubscriptionsBean item) {
        ViewImageLoader.buildRequest(helper.getView(R.id.iv_picture)).loadUrlPlaceholder(item.getPic_url(), R.mipmap.icon_head_pic_place_hold);
        helper.setText(R.id.tv_name, item.getName());
        // Counts above 99 are capped: 150 shows "99+" and 7 shows "7". Zero or a negative count
        // hides the bubble.
        if (item.getUnreadCount() > 0) {
            helper.setVisible(R.id.tv_bubble, true);
            String countStr;
            if (item.getUnreadCount() > 99) {
                countStr = "99+";
            } else {
                countStr = String.valueOf(item.getUnreadCount());
            }
            helper.setText(R.id.tv_bubble, countStr);
        } else {
            // With false, setGone hides the bubble without keeping its space, so the item does not
            // leave a gap.
            helper.setGone(R.id.tv_bubble, false);
        }

    }
}
