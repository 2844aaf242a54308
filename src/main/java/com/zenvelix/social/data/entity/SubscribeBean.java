/*
 * Wraps the list of subscribed topics. It exposes one getter, which returns the list unchanged, so
 * a missing key yields null rather than an empty list.
 */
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

    /**
     * One subscribed topic. It has no setters, so every field comes only from the filled data.
     */
    public static class SubscriptionsBean {
        private long id;
        private String name;
        private String pic_url;
        private int posts_count;
        /**
         * A boolean that shares its name with the outer list field. It is read through
         * isSubscriptions().
         */
        private boolean subscriptions;
        private int unreadCount;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getPosts_count() {
            return posts_count;
        }

        public boolean isSubscriptions() {
            return subscriptions;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
