/*
 * Relative endpoint paths for the message requests in this package, each passed through getUrl by
 * its request class.
 */
package com.zenvelix.message.data.api;

public class HttpUrlConstant {

    /**
     * A package-private interface, so these implicitly static final strings are visible only
     * inside this package.
     */
    interface Message {

        /**
         * 系统消息新版
         */
        String NOTIFY_BAN = "notice-center/v3/system";
        /**
         * 系统消息
         */
        String MSG_NOTIFY = "notice-center/system";


        /**
         * 未读
         */
        String STATE = "notice-center/state";

        /**
         * 粉丝
         */
        String FANS = "notice-center/follow";


        /**
         * 点赞收藏、
         */
        String COMMENT = "notice-center/comment";


        /**
         * 更新未读消息
         */
        String READ = "notice-center/read";

        /**
         * 更新未读消息
         */
        String READ_BATCH = "notice-center/read-batch";

        // 关注用户
        String API_FOLLOW_USER = "followUser";


    }
}
