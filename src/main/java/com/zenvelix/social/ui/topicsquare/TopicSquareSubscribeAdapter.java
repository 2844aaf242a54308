/*
 * Binds the subscribed-topic grid cells. The first cell is the discover-topics entry, which the
 * presenter puts at index 0.
 */
package com.zenvelix.social.ui.topicsquare;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class TopicSquareSubscribeAdapter extends BaseQuickAdapter<TopicSquareEntity, BaseViewHolder> {

    public TopicSquareSubscribeAdapter(List<TopicSquareEntity> data) {
        super(R.layout.social_item_topic_square_subscribe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSquareEntity item) {
        this.bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, TopicSquareEntity item) {
        // Position 0 shows a fixed more icon and never a bubble, whatever the item holds.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_bubble, false);
            helper.setImageResource(R.id.iv_picture, R.mipmap.social_icon_topic_more);
        } else {
            ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_picture))
                    .loadUrlPlaceholder(item.topic_pic_url, R.mipmap.icon_head_pic_place_hold);
            // Unread counts above 99 are capped, so 150 shows "99+" and 42 shows "42"; a count of
            // zero or less removes the bubble from the layout.
            if (item.getUnreadCount() > 0) {
                helper.setVisible(R.id.tv_bubble, true);
                String countStr = item.getUnreadCount() > 99 ? "99+" : String.valueOf(item.getUnreadCount());
                helper.setText(R.id.tv_bubble, countStr);
            } else {
                helper.setGone(R.id.tv_bubble, false);
            }
        }
        // The title is set for every cell, the placeholder's included.
        helper.setText(R.id.tv_name, item.topic_title);
    }
}
