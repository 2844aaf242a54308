/*
 * Binds one topic name per row and hides the divider on the row whose layout position equals the
 * last index of items.
 */
package com.zenvelix.social.ui.topicsquare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.TopicSquareSortEntity;

import java.util.List;

public class TopicSquareSortItemAdapter extends BaseQuickAdapter<TopicSquareSortEntity.CommunityTopicVolistBean, BaseViewHolder> {

    /**
     * Only its size is read, to locate the last row on each bind.
     */
    List<TopicSquareSortEntity.CommunityTopicVolistBean> items;

    protected TopicSquareSortItemAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSquareSortEntity.CommunityTopicVolistBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, TopicSquareSortEntity.CommunityTopicVolistBean item) {
        helper.setText(R.id.tv_topic_name, item.getTopic_title());
        helper.setVisible(R.id.iv_divider, helper.getLayoutPosition() != items.size() - 1);
    }
}
