package com.zenvelix.message.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.message.R;
import com.zenvelix.message.data.api.RedStateApi;
import com.zenvelix.message.data.entity.UnreadStateBean;
import com.zenvelix.message.event.CommentEvent;
import com.zenvelix.message.event.EventManager;
import com.zenvelix.message.event.FansEvent;
import com.zenvelix.message.event.NotifyEvent;
import com.zenvelix.message.event.StateEvent;
import com.zenvelix.message.ui.comment.CommentFragment;
import com.zenvelix.message.ui.fans.FansFragment;
import com.zenvelix.message.ui.notify.NotifyFragment;

import io.reactivex.functions.Consumer;
import unnamed.ApiClient;
import unnamed.EventSubscription;
import unnamed.ObjectResponse;
import unnamed.SocialFragment;

/**
 * 消息中心：评论、关注 / 点赞、通知三个标签页。The "messageTab" extra ("comment", "follow", anything else the
 * notices) picks the first tab shown; a tab's page is refreshed each time it is shown. Unread counts come from the server when the page opens and after each
 * list load (StateEvent); each count goes to its tab's fragment as an event.
 */
public class MessageActivity extends BusinessActivity {

    private final Fragment[] fragments = {CommentFragment.newInstance(), FansFragment.newInstance(), NotifyFragment.newInstance()};
    private EventSubscription stateSubscription;

    @Override
    public int getContentViewId() {
        return R.layout.message_activity_message;
    }

    @Override
    public void initView() {
        final String[] titles = {getString(R.string.message_tab_comment), getString(R.string.message_tab_fans), getString(R.string.message_tab_notice)};
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        String messageTab = getIntent().getStringExtra("messageTab");
        viewPager.setCurrentItem("comment".equals(messageTab) ? 0 : "follow".equals(messageTab) ? 1 : 2);
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager);
        // The notices page loads when it is shown (refresh); the other two load when made.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((SocialFragment) fragments[position]).refresh();
            }
        });
        viewPager.post(() -> ((SocialFragment) fragments[viewPager.getCurrentItem()]).refresh());
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        stateSubscription = EventManager.getInstance().subscribeStateEvent(event -> loadUnreadState());
        loadUnreadState();
    }

    private void loadUnreadState() {
        ApiClient.request(new RedStateApi().build(), bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<UnreadStateBean>>() {
            @Override
            public void accept(ObjectResponse<UnreadStateBean> response) throws Exception {
                if (response.isSuccess() && response.getBody() != null) {
                    UnreadStateBean state = response.getBody();
                    EventManager.getInstance().postCommentEvent(new CommentEvent(state.getComment(), false));
                    EventManager.getInstance().postFansEvent(new FansEvent(state.getFollow(), false));
                    EventManager.getInstance().postNotifyEvent(new NotifyEvent(state.getNotice(), false));
                }
            }
        }, throwable -> {
        });
    }

    @Override
    protected void onDestroy() {
        stateSubscription.dispose();
        super.onDestroy();
    }
}
