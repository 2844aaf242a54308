package com.zenvelix.social.data.entity;

import java.util.List;

/**
 * 订阅的话题列表。
 */
public class SubscribeBean {

    private List<SubscriptionsBean> subscriptions;

    public List<SubscriptionsBean> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<SubscriptionsBean> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public static class SubscriptionsBean {
        private long id;
        private String name;
        private String pic_url;
        private int posts_count;
        private boolean subscriptions;
        private int unreadCount;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public int getPosts_count() {
            return posts_count;
        }

        public void setPosts_count(int posts_count) {
            this.posts_count = posts_count;
        }

        public boolean isSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(boolean subscriptions) {
            this.subscriptions = subscriptions;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }
    }
}
