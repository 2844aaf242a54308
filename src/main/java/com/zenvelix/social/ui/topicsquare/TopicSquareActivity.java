/*
 * Hosts the topic square page as a single fragment in fl_content; the activity itself adds no
 * content or listeners.
 */
package com.zenvelix.social.ui.topicsquare;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.social.R;

/**
 * The topic square page (/social/topicSquare): hosts TopicSquareFragment in fl_content.
 */
public class TopicSquareActivity extends BusinessActivity {

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_topic_square_container;
    }

    @Override
    public void initView() {
        // A recreated activity gets the earlier fragment back from the fragment manager. The null
        // check keeps a second copy from being added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new TopicSquareFragment())
                    .commit();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Views of the subscribed topic header (social_layout_header_topic).
     */
    static class ViewHolder {
        TextView mTvTopicSubscribeSubtitle;
        RecyclerView mRecyclerSubscribeTopic;

        /**
         * Both views are found once in the header view passed in and kept for later use.
         */
        ViewHolder(View view) {
            mTvTopicSubscribeSubtitle = view.findViewById(R.id.tv_topic_subscribe_subtitle);
            mRecyclerSubscribeTopic = view.findViewById(R.id.recycler_subscribe_topic);
        }
    }
}
