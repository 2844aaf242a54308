/*
 * Binds topic square entries into vertical list rows, showing each topic's title and its heat
 * value with a discussion-count suffix, and hides the divider under the final row only.
 */
package com.zenvelix.social.ui.mainsocial;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.List;

public class MainTopicItemAdapter extends BaseQuickAdapter<TopicSquareEntity, BaseViewHolder> {

    public MainTopicItemAdapter(List<TopicSquareEntity> topicSquareEntities) {
        super(R.layout.social_item_item_main_topic, topicSquareEntities);
    }

    @Override
    public void convert(BaseViewHolder holder, TopicSquareEntity topicSquareEntity) {
        bindTopicItem(holder, topicSquareEntity);
    }

    protected void bindTopicItem(BaseViewHolder holder, TopicSquareEntity topicSquareEntity) {
        // The divider check uses getData, so it follows the adapter's current list rather than a
        // size captured at construction.
        holder.setText(R.id.tv_name, topicSquareEntity.topic_title)
                .setText(R.id.tv_comment_num, topicSquareEntity.getHeatShow() + "条讨论");
        // 最后一个item 不显示分割线
        holder.getView(R.id.iv_divider).setVisibility(holder.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
