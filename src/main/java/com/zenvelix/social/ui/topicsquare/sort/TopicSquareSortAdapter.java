/*
 * Draws one row per topic, with an icon loaded from the topic's picture URL, a title, a subtitle
 * and a fixed label, from the list passed in at construction.
 */
package com.zenvelix.social.ui.topicsquare.sort;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class TopicSquareSortAdapter extends BaseQuickAdapter<TopicSquareEntity, BaseViewHolder> {

    public TopicSquareSortAdapter(List<TopicSquareEntity> data) {
        super(R.layout.social_item_topic_square, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TopicSquareEntity topicSquare) {
        bindEntity(baseViewHolder, topicSquare);
    }

    protected void bindEntity(BaseViewHolder holder, TopicSquareEntity topicSquare) {
        ViewImageLoader.buildRequest((ImageView) holder.getView(R.id.iv_topic_icon))
                .loadUrlPlaceholder(topicSquare.topic_pic_url, 0);
        holder.setText(R.id.tv_topic_title, topicSquare.topic_title)
                .setText(R.id.tv_topic_subtitle, topicSquare.topic_subtitle)
                .setText(R.id.tv_topic_subscribe, R.string.social_item_topic_into);
    }
}
