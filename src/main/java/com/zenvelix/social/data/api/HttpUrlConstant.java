/*
 * Holds the relative endpoint paths used by the request classes, grouped into nested interfaces by
 * feature: users, search, user center, tag subscription, community, topic square and check-in
 * quitting. Fields of an interface are implicitly public static final, so each path is a
 * compile-time constant that requests such as GetProductApi pass to getUrl. Some paths begin with
 * a slash and others do not. When a path is resolved against a base URL that has a path of its
 * own, a leading slash replaces that base path while a bare path appends to it, so keep each
 * prefix as it is. API_TOPIC_LIST_HEAD ends in a slash because a topic id is appended to it.
 */
package com.zenvelix.social.data.api;

/**
 * Nested interfaces here are implicitly public and static, so paths are reached as
 * HttpUrlConstant.Topic.API_TOPIC_SORT and the like without any instance. In QuitUrlClass every
 * URL_CHECK_IN_CARD and URL_CHALLENGE path starts with a slash and the card paths mix v4 and v5
 * roots, while the remedy-card paths have no leading slash.
 */
public interface HttpUrlConstant {
    /**
     * User paths: URL_SELECTUSERBYID carries a v1 prefix, while the recommendation and follow-all
     * paths have none.
     */
    interface User {
        //根据用户id查询用户信息
        String URL_SELECTUSERBYID = "v1/user-info";

        //用户推荐
        String URL_USER_RECOMMEND = "user/recommend";

        //全部关注接口
        String URL_USER_FOLLOW_ALL = "follow-all";
    }

    /**
     * Search paths, all relative with no leading slash; SEARCH_MANAGE_LIST is the term list that
     * GetSearchInterrelateApi requests for keyword suggestions.
     */
    interface Search {
        //默认搜索信息
        String SEARCH_DEFAULT = "search/default";

        //搜索热词
        String SEARCH_HOT_WORDS = "search/hot/words";

        //搜索社区搜索词库管理列表数据
        String SEARCH_MANAGE_LIST = "search/manage/list";

        //社区搜索
        String SEARCH_SOCIAL = "search/posts";

        //用户搜索
        String SEARCH_USER = "search/users";
    }

    /**
     * 用户中心
     */
    interface UserCenter {
        /**
         * 分页获取帖子收藏列列表
         */
        String LIST_COLLECT = "user-center/posts/favorites";

        /**
         * 分页获取帖子点赞列表
         */
        String LIST_LIKE = "user-center/posts/likes";

        /**
         * 分页获取订阅列表中的帖子
         */
        String LIST_SUBSCRIPTION = "user-center/posts/label/subscriptions";
    }

    /**
     * 标签订阅
     */
    interface TagSubscribe {
        /**
         * 标签订阅
         */
        String LABEL_SUBSCRIPTION = "community/posts-label-subscription";
    }

    /**
     * 社区
     */
    @SuppressWarnings("unused")
    interface Community {
        /**
         * Some community endpoints, such as this one, are bare camelCase names, while others are
         * slash-separated resources, some under a v2 or v3 root. Two of them,
         * API_SELECTPOSTSINFOBYID and API_INCREMENTSHARENUM, carry the version as a /v2 suffix
         * instead.
         */
        String API_FOLLOWUSER = "followUser";                                                           //关注用户
        String API_UPDATEISSTATUS = "updateIsStatus";                                                   //关注 帖子 或 标签

        //根据用户id查询用户信息
        String API_SELECTUSERINFOBYUSERID = "selectUserInfoByUserId";

        //获取举报理由的枚举
        String API_SELECTREPORTCAUSELIST = "selectReportCauseList";

        //用户对帖子进行举报
        String API_INSERTREPORT = "insertReport";

        // 获取帖子列表
        String API_SELECTPOSTSINFOLIST = "v2/community/posts";

        // V3首页帖子列表接口
        String API_COMMUNITY_POSTS = "v3/community/posts";

        // 根据id查询帖子详情
        String API_SELECTPOSTSINFOBYID = "selectPostsInfoById/v2";

        //增加分享数
        String API_INCREMENTSHARENUM = "incrementShareNum/v2";

        // 社区操作数据
        String API_INSERTOPT = "insertOpt";

        //帖子评论
        String API_INSERTPOSTCOMMENT = "insertPostComment";

        //获取 -- 社区帖子 -- 标签列表
        String API_SELECTPOSTLABELLIST = "v2/community/label";

        //获取评论列表
        String API_GETPOSTCOMMENTLIST = "getPostCommentList";

        // 删除  社区帖子
        String API_DELETEPOSTSINFO = "deletePostsInfo";

        // 获取轮播图列表接口
        @Deprecated
        String API_BANNERLIST = "formactivity/bannerList";

        // 获取背景图列表接口
        @Deprecated
        String API_BACKGROUND = "guardian/background";
        // 获取城市信息列表接口
        String API_CITY = "areas/list";


        // 发送烟弹列表接口
        String API_COMMUNITY_POSTS_AMMUNITIONS = "community/posts/ammunitions";

        // 发送烟杆列表接口
        String API_COMMUNITY_POSTS_RODS = "community/rods";

        // 获取烟系列列表接口
        String API_COMMUNITY_POSTS_SERIES = "community/posts/series";

        // 更新点赞状态
        String API_UPDATEPOSTCOMMENTLIKESTATUS = "updatePostCommentLikeStatus";

        // 获取红点数量
        String API_REDDOTUNREAD = "red/dot/unread";

        // 已读 红点
        String API_REDDOTREAD = "red/dot/read";

        //获取社区状态
        String STATE="notice-center/state";

        //删除 评论
        String API_DELETE_POST_COMMENT = "delete/post_comment";

        // 本地帮助 列表
        String API_LOCAL_HELP = "city-expectations/add";
        // 发布默认
        String API_PUBLISH_DEFAULT_IMG = "community/posts/defaultImg";
        // 查询 本地帮助动态
        String API_LOCAL_HELP_INFO = "city-expectations/info";
        // 标签表带默认添加标签
        String API_POSTS_LABEL = "posts-label";
        // 发帖默认标签
        String API_CATEGORY_LABELS = "category/labels";
        // 精选帖子
        String API_POSTS_CHOICE = "community/posts/choice";
        // 相关推荐
        String API_POSTS_RECOMMENDATIONS = "community/posts/related-recommendations";
        // 标签辩题列表
        String API_LABEL_SUB_LIST = "community/posts-label-subscription/list";
        // 标签批量订阅
        String API_LABEL_BATCH = "community/posts-label-subscription/batch";

        /**
         * Community config under a v1 root; URL_GETINFO below reads from the v2 config root, so
         * the two versions are separate endpoints.
         */
        String API_CONFIG_COMMUNITY = "v1/config/community";

        /**
         * This constant uses a URL_ prefix rather than the API_ prefix used around it, and its
         * name says nothing of its path, which is the v2 community operational-location config.
         */
        String URL_GETINFO = "v2/config/community/operational-location";

        @Deprecated
        String API_ENTRANCE_CONFIGS = "entrance/configs";

        /**
         * Comment confirmation path with no version prefix, while its post counterpart
         * API_CONFIRM_POSTS just below sits under v3.
         */
        String API_CONFIRM_COMMENT = "community/comment/confirm";

        //帖子需要确认的
        String API_CONFIRM_POSTS = "v3/community/posts/confirm";

        //收藏帖子
        String API_POSTS_FAVORITE = "community/posts/favorite";

        // 获取商品列表
        String API_PRODUCT_LIST = "goods/list";

        //获取推荐用户接口
        String API_RECOMMEND_FEATURED_USERS = "community/recommend/featured-users";
    }

    /**
     * 话题广场的
     */
    interface Topic {
        // 获取所有话题列表（按分类展示，按热度降序）
        String API_TOPIC_SORT = "community/topic-square/category/topics/list";

        // 今日热议话题列表接口
        String API_HOT_DISCUSS = "v2/community/posts/hot";

        // 推荐分类下单个分类的热度降序话题
        String API_TOPIC_SINGLE_SORT = "community/topic-square/page/category/topics";

        // 今日活跃话题列表
        String API_TOPIC_SQUARE = "community/topic-square/page/topics";

        // 查询本月订阅话题
        String API_TOPIC_SUBSCRIBE = "community/topic-square/subscribe/topics";

        // 发话题活跃
        String API_LABEL_ACTIVE = "community/topic-square/topics/active/users";

        // 主话题列表
        String API_MAIN_TOPIC = "community/topic-square/topics";

        // 话题发布
        String API_TOPIC_UPLOAD = "/a/event/report/v2";

        // 话题列表头部拼接URL：话题id
        String API_TOPIC_LIST_HEAD = "posts-label/";

        //发布话题
        String API_TOPIC_APPLY = "community/topic-square/topics/apply/save";

        //我的申请列表
        String API_TOPIC_HISTORY = "community/topic-square/topics/apply/history";

        //校验是否有可用申请次数
        String API_APPLY_JUDGE = "community/topic-square/topics/apply/judge";

        //话题广场的分类
        String API_TOPIC_DISCOVER_CLASSIFY = "/community/topic-square/categories";

        //获取分类下的话题列表
        String API_TOPIC_DISCOVER_TOPIC_LIST = "/community/topic-square/topics/v2";
    }

    /**
     * 打卡退圈
     */
    interface QuitUrlClass {
        // 打卡补签
        String URL_PATCH_SIGN = "remedy-card/info/v2";
        /**
         * Remedy card list; the remedy card paths share the remedy-card/ root, and only
         * URL_PATCH_SIGN above adds a v2 segment.
         */
        String URL_PATCH_SIGN_LIST = "remedy-card/list";
        /**
         * Remedy card task push state path.
         */
        String URL_PATCH_SIGN_TASK_PUSH = "remedy-card/push-state";
        /**
         * Remedy card coin exchange path; URL_PATCH_SIGN_EXCHANGE_TASK below is the task-based
         * exchange.
         */
        String URL_PATCH_SIGN_EXCHANGE = "remedy-card/exchange-coins";
        /**
         * Task exchange path under the same remedy-card root.
         */
        String URL_PATCH_SIGN_EXCHANGE_TASK = "remedy-card/exchange-task";
        // 打卡
        String URL_COMMUNITY_CHECK_IN = "v3/community/check-in";
        // 退圈设置提醒
        String URL_SET_REMINDERS = "quit/setReminders";
        // 复活打卡记录
        String URL_PUNCH_CARD_NEW = "clock-in/revive";
        // 获取替戒卡打卡任务
        String URL_CHECK_IN_CARD = "/community/check-in/v5";
        // 获取替戒卡打卡详情
        String URL_CHECK_IN_CARD_DAILY_TASK = "/community/check-in/v5/task";
        // 获取替戒卡挑战
        String URL_CHECK_IN_CARD_CHALLENGE = "/community/check-in/challenge/info";
        // 开始替戒卡挑战
        String URL_CHECK_IN_CARD_START_CHALLENGE = "/community/check-in/challenge/begin";
        // 获取替戒卡规则
        String URL_CHECK_IN_CARD_RULE = "/community/check-in/v4/rule";
        // 完成替戒卡挑战（放弃挑战也是用这个）
        String URL_CHECK_IN_CARD_FINISH_CHALLENGE = "/community/check-in/challenge/complete";
        // 获取用户替戒卡挑战
        String URL_CHECK_IN_CARD_USER_CHALLENGE = "/community/check-in/challenge/my";
        // 过滤高赞挑战体悟
        String URL_CHECK_IN_CARD_FEELING = "/v2/community/checkIn/challenge";
        // 获取挑战规则
        String URL_CHALLENGE_RULE = "/community/check-in/challenge/rule";
        // 获取试戒目标
        String URL_CHECK_IN_CARD_TARGET = "/community/check-in/challenge/goals";
        // 替戒卡挑战状态
        String URL_CHECK_IN_CARD_STATUS = "/community/check-in/v4/info";
        // 挑战奖励记录
        String URL_CHALLENGE_RECORD = "/community/check-in/v4/reward-record";
    }
}
