/*
 * Pages topic groups in a ViewPager, and each page holds a list whose own MainTopicItemAdapter is
 * fed from that group's topic list. Tapping a topic opens the tag's dynamic page by tag id and
 * title, then tracks a topic_choice event with the topic name. Pages are added to and removed from
 * the container directly, and the page view itself is the key object.
 */
package com.zenvelix.social.ui.mainsocial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.MainTopicListEntity;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;
import androidx.viewpager.widget.PagerAdapter;

public class MainTopicPagerAdapter extends PagerAdapter {

    /**
     * The empty default is replaced by the constructor argument, and getCount and instantiateItem
     * read that list by position.
     */
    private List<MainTopicListEntity> topics = new ArrayList<>();
    private Context context;

    public MainTopicPagerAdapter(Context context, List<MainTopicListEntity> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the context's activity is not alive, no page is built and null is returned, so
        // nothing is added to the container.
        if (!ActivityUtils.isActivityAlive(context)) {
            return null;
        }
        // Inflated without a parent; the view is attached by addView below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.social_item_main_topic_pager, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MainTopicItemAdapter adapter = new MainTopicItemAdapter(topics.get(position).list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                // position is the outer page index captured by the listener, and position1 is the
                // tapped row within that page.
                MainTopicListEntity topic = topics.get(position);
                // 跳转到 label 对应动态页面
                RouteNavigator2.openTagDynamicPage(topic.list.get(position1).tag_id + "", topic.list.get(position1).topic_title);

                //埋点
                SensorsAnalytics.eventBuilder()
                        .put("topic_name", topic.list.get(position1).topic_title)
                        .track2("topic_choice");
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
