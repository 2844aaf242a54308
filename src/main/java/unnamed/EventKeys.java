/*
 * Holds the analytics event names and property keys used across the app, as public static String
 * fields grouped by feature, plus the startup cost measurements. None of the fields is final.
 * AppInitializer writes the long fields of EventKeys.Startup during startup, and they are read as
 * plain statics. Each group pairs event names with the property keys put on those events. Callers
 * get an event builder from AnalyticsManager, put each property, then track the event name.
 */
package unnamed;

/**
 * 埋点Key
 */
public class EventKeys {
    /**
     * 启动埋点
     */
    public static class Startup {
        // 启动时常
        public static String appStartTime = "relxme_app_start_time";
        public static String startCostTime = "relxme_start_cost_time";
        // 传感器
        public static String sensorsModule = "Sensors";
        /**
         * Module name strings and cost fields come in pairs. The long fields start at 0 and hold
         * elapsed milliseconds once written.
         */
        public static long sensorsCost;
        // 关联框架排错
        public static String frameworkModule = "QuinoxlessFramework";
        public static long frameworkCost;
        // 基础库初始化
        public static String coreModule = "Core";
        /**
         * Set by AppInitializer.initServices to the time of the core library init and the
         * debug-mode switch.
         */
        public static long coreCost;
        // UI 库初始化
        public static String coreUiModule = "CoreUi";
        /**
         * Set by AppInitializer.initImageTracking to the time of the image tracking setup.
         */
        public static long coreUiCost;
        // APP 错误工具处理
        public static String apiErrorModule = "ApiErrorHandler";
        /**
         * Set by AppInitializer.initServices to the time of LoginStateManager.init.
         */
        public static long apiErrorCost;
        // 数据库
        public static String dbModule = "db";
        public static long dbCost;
        // 推送
        public static String pushModule = "push";
        /**
         * Set inside the task posted by AppInitializer.initAsync to the time of the PushHelper
         * init.
         */
        public static long pushCost;
        // 蓝牙
        public static String btModule = "bt";
        public static long btCost;
        // GPS 定位
        public static String gpsModule = "GPSLocation";
        /**
         * Set in the same posted task to the time of LocationManager2.init.
         */
        public static long gpsCost;
        // BUGLY
        public static String buglyModule = "bugly";
        public static long buglyCost;
    }

    /**
     * 接口耗时
     */
    public static class ApiTime {
        // 接口时常
        public static String appApiTime = "relxme_app_api_time";
        /**
         * Properties of appApiTime, filled by RequestTimingInterceptor: the path without the base
         * URL and query, the elapsed milliseconds, and the HTTP status code.
         */
        public static String apiUrl = "relxme_api_url";
        public static String apiTime = "relxme_api_time";
        public static String apiResult = "relxme_api_result";
    }

    /**
     * 视图启动
     */
    public static class ActivityFragmentTime {
        // activity or Fragment 视图显示
        public static String appActivityFragmentTime = "relxme_app_activity_fragment_time";
        /**
         * Property of appActivityFragmentTime: milliseconds from a fragment's last resume to its
         * stop, put by BaseTimedFragment.onStop.
         */
        public static String activityFragmentTime = "relxme_activity_fragment_time";
        /**
         * Shared by both events of this group; BaseTimedFragment fills it with the fragment's
         * simple class name.
         */
        public static String activityFragmentViewName = "relxme_activity_fragment_view_name";

        //  Activity 或 Fragment 中视图启动
        public static String appActivityFragmentView = "relxme_app_activity_fragment_view";
        /**
         * Property of appActivityFragmentView: milliseconds from creation to first resume.
         */
        public static String activityFragmentViewCostTime = "relxme_activity_fragment_view_cost_time";
    }

    /**
     * View View 渲染
     */
    public static class ViewCostTime {
        public static String appViewCostTime = "relxme_app_view_cost_time";
        public static String viewCostTimeName = "relxme_view_cost_time_name";
        public static String viewCostTimeActivityName = "relxme_view_cost_time_activity_name";
        public static String viewCostTime = "relxme_view_cost_time";

    }

    /**
     * GPS 定位
     */
    public static class GpsTrace {
        /**
         * Three event names follow. LocationListener tracks appGpsAm, with gpsCostTime and
         * gpsResult, on a successful fix.
         */
        public static String appGps = "relxme_app_GPS";
        public static String appGpsTx = "relxme_app_GPS_tx";
        public static String appGpsAm = "relxme_app_GPS_am";
        /**
         * Milliseconds from the last location request start, or from listener creation, to the
         * fix.
         */
        public static String gpsCostTime = "relxme_GPS_cost_time";
        /**
         * Holds the location error code, which in the tracking branch is always
         * TencentLocation.ERROR_OK.
         */
        public static String gpsResult = "relxme_GPS_result";
    }

    /**
     * 静态图片加载
     */
    public static class StaticPicNet {
        /**
         * Tracked from the debug-only image progress listener in AppInitializer, both on finish
         * and on error.
         */
        public static String appStaticPicNetTime = "relxme_app_static_pic_net_time";
        public static String staticPicNetTimeUrl = "relxme_static_pic_net_time_url";
        /**
         * Filled with ProgressInfo.getCode().
         */
        public static String staticPicNetTimeResult = "relxme_static_pic_net_time_result";
        public static String staticPicNetTimeCost = "relxme_static_pic_net_time_cost";
        /**
         * Size and speed are put only on the finish event. Speed is the content length divided by
         * the cost time, or 0 when the cost is 0.
         */
        public static String staticPicNetTimeSize = "relxme_static_pic_net_time_size";
        public static String staticPicNetTimeSpeed = "relxme_static_pic_net_time_speed";

    }

    /**
     * 底部tab
     */
    public static class BottomTab {
        public static String bottomTabClick = "bottom_tab_click";
        public static String tabName = "tab_name";
        /**
         * LocationListener tracks gpsInit through SensorsAnalytics.eventBuilder, rather than
         * through AnalyticsManager, on a successful fix.
         */
        public static String gpsInit = "gps_init";
        public static String timeHongbaoRaidTrigger = "time_hongbao_raid_trigger";
        public static String triggerResult = "trigger_result";
        public static String failDetail = "fail_detail";
        public static String openWindowClick = "open_window_click";
        public static String windowClickLocation = "window_click_location";
        public static String windowName = "window_name";
        public static String gpsRightAccess = "gps_right_access";
        public static String userChoice = "user_choice";
    }

    /**
     * 设备蓝牙
     */
    public static class DeviceBluetooth {
        public static String deviceTime = "RELX_i_time";
        //学习设备蓝牙
        public static String learnDeviceBluetooth = "learn_relx_i_bluetooth";
        //学习设备，确定按钮
        public static String deviceConfirm = "relx_i_confirm";

        //设备, 儿童锁，确定
        public static String childLockConfirm = "child_lock_confirm";

        //气泡设备页面，点击
        public static String bubbleDeviceClick = "bubble_relx_i_click";

        //设备, 校准蓝牙
        public static String bluetoothRevise = "bluetooth_revise";
    }

    /**
     * 注册
     */
    public static class Register {
        //注册验证码页，点击下一步
        public static String registerCodeGetNextClick = "register_codeGetNext_click";

        //登录注册密码点击
        public static String loginRegistPasswordClick = "login_registPassword_click";
    }

    /**
     * 发布
     */
    public static class PostInsert {
        //padlet，发布按钮
        public static String exchangeButton = "exchange_button";

        //发布大框，发布点击
        public static String postInsertClick = "post_insert_click";

        //发布大框，帖子分类点击
        public static String postKind = "post_kind";

        //添加话题点击
        public static String labelsPostClick = "labels_post_click";

        //发布大框，话题点击
        public static String labelsName = "labels_name";

        //发布界面，添加话题点击
        public static String postInsertClickChoose = "post_insert_click_choose";

        //发布界面，点击添加位置
        public static String locationClick = "location_click";

        //社区功能性埋点，发帖是否成功
        public static String postResult = "post_result";

        //社区功能性埋点，产品使用疑难点问答-点击
        public static String productQuestionClick = "product_question_click";

        //点击关注用户
        public static String postFollowUserClick = "post_followUser_click";
    }

    /**
     * 用户旅程
     */
    public static class UserJourney {
        // 选择品牌界面，选择
        public static String userJourneyChoice = "user_journey_choice";

        //选择来源
        public static String choiceSource = "choice_source";

        //选择的品牌
        public static String choiceName = "choice_name";

        //统一入口，点击
        public static String functionUniteClick = "function_unite_click";

        //统一入口，点击的功能名
        public static String functionUniteClickName = "function_unite_click_name";

        //跳转统一入口
        public static String functionUniteBanner = "function_unite_banner";

        //跳转统一入口过来，点击的功能名
        public static String functionUniteBannerName = "function_unite_banner_name";

        //我的，个人信息点击
        public static String personalInfoClick = "personal_info_click";

        //我的，个人信息，点击的详情
        public static String infoDetail = "info_detail";

        //自助验证页，点击 开始换货
        public static String accountExchangeAgeVerify = "account_exchange_age_verify";

        //兑换，账号被占用弹窗显示
        public static String accountExchangeSource = "account_exchange_source";

        //兑换，账号被占用弹窗处，点击
        public static String accountExchangeConfirm = "account_exchange_confirm";

        //跳转入口的，自助验证页，点击 开始换货
        public static String accountExchangeAgeVerifyReview = "account_exchange_age_verify_review";
    }

    /**
     * 兑礼
     */
    public static class ExchangeGift {
        //兑礼商城，点打兑换
        public static String exchangeGifts = "exchange_gifts";
    }

    /**
     * 公众号埋点
     */
    public static class PublicPost {
        //pgc详情点击事件
        public static String publicSocialContentClick = "public_social_content_click";

        //发送类型
        public static String postKind = "post_kind";

        //发送内容  审核结果
        public static String appPublicResult = "app_public_result";

        //审核失败原因
        public static String publicFailReason = "public_fail_reason";

        //标签名
        public static String labelName = "label_name";

        //点击位置
        public static String locationChoose = "location_choose";

        //点击具体位置
        public static String locationDetailChoose = "location_detail_choose";

        //行政区域名
        public static String districtName = "district_name";

        //位置名称
        public static String locationName = "location_name";
    }

    /**
     * WelfareRules and ScanRuleTime each hold one duration key; the calling code chooses the event
     * that carries it.
     */
    public static class WelfareRules {
        //home活动，查看活动规则页面停留时间
        public static String welfareRulesTime = "welfare_rules_time";
    }

    public static class ScanRuleTime {
        // home扫一扫，产品验证详情页停留时长
        public static String scanRuleTime = "scan_rule_time";
    }

    /**
     * MineQrScan.scanRule holds "scan_rule", a different string from ScanRuleTime.scanRuleTime,
     * which holds "scan_rule_time".
     */
    public static class MineQrScan {
        public static String scanRule = "scan_rule";
        public static String mineQrCodeScanTime = "mine_qrCodeScran_time";
    }

    public static class PostComment {
        public static String postInsertCommentClick = "post_insertPostComment_click";

        public static String postContentDetail = "post_content_detail";

        /**
         * postType holds "post_type", a different property name from the "post_kind" that
         * PostInsert.postKind and PublicPost.postKind share.
         */
        public static String postType = "post_type";

        /**
         * 帖子话题
         */
        public static String postLabel = "post_label";

        public static String sourceFrom = "source_from";
    }
}
