/*
 * Collects the relative endpoint paths used by the request classes, grouped by feature area in
 * nested interfaces. Every constant is implicitly public static final and every nested interface
 * is implicitly static. They are read as HttpUrlConstant.IntegralGrade.GET_USER_TASK and so on.
 * The paths carry no host and no leading slash. Request classes pass them to getUrl, alone or with
 * a base address such as AppConfig.storeApiUrl.
 */
package com.cynolio.relx.relx.bean.api;

public interface HttpUrlConstant {

    interface Ac {
        /**
         * 获取宝箱状态
         */
        String URL_PERIOD_RED_ENVELOPE_STATE = "ac/period-red-envelope/state";
    }

    interface Report {
        /**
         * 周积分数据
         */
        String URL_WEEKLY_COIN_AMOUNT = "report/weekly/coin-amount/v2";
    }

    interface Advert {
        //随机获取广告
        String URL_SCREEN_ADVERT_RANDOM = "screen/advert/random";
    }

    interface QrCode {
        String URL_QR_SCAN = "qr-code/scan";
        String URL_QR_SCAN_NEW = "qr-code/scan/v3";
        /**
         * GetNearlyShopApi passes this path to getUrl with AppConfig.storeApiUrl as the base. The
         * other constants used by these request classes go to getUrl alone.
         */
        String NEARLY_SHOP = "v3/store/nearby";
    }


    interface NewUser {
        /**
         * 上传注册ID
         */
        String URL_REGISTER_ID = "common/data/register-id";
        String URL_REGISTER_ID_LOGIN = "user/data/sync";
        /**
         * 新注册用户弹窗
         */
        String URL_POPUP = "popup/v2";
        /**
         * 新用户红包
         */
        String RED_PACKET = "red_packet/v2";
    }

    interface CommonConfig {
        /**
         * 用户使用时长状态
         */
        String UPDATE_USER_TIME_LEN_STATUS = "updateUserUseTimeLenStatus";

        /**
         * 上传用户最后一次登录App的时间
         */
        String URL_UPLOAD_LAST_LOGIN_TIME = "updateLastLoginTime";
    }

    interface AppBaseConfigUrlConstant {

        /**
         * 通用配置的接口
         */
        String V1_CONFIG_BASE = "v1/config/base";
        /**
         * 底部导航接口
         */
        String URL_BOTTOM_TAB = "b/my-page/footer/v2";
    }

    interface WebConfig {
        /**
         * 自动化登录URL地址
         ***/
        String AUTO_LOGIN_URL = "autologinUrl";
    }

    interface IntegralGrade {
        /****获取用户信息*****/
        String GET_USER_INFO = "welfare-center/user/v2";
        /*** getHomePageIntegral*****/
        String GET_HOME_PAGE_INTEGRAL = "getHomePageIntegral";
        /***getUserIntegralRecord*****/
        String GET_USER_INTEGRAL_RECORD = "getUserIntegralRecord";
        String DUIBA_EXCHANGE_RECORDS = "duiba/exchange/records";
        String GET_ACTIVE_CONFIG = "welfare-center/routes";
        String WELFARE_CENTER_OPENING_ACTIVITIES = "welfare-center/config/base";
        String GET_EXCHANGE_GOOD = "welfare-center/limited-time-exchange";
        String GET_HI_COIN_TAB = "a/goods-group";
        String GET_HI_COIN_LIST = "a/goods";
        String GET_COIN_DETAIL_LIST = "welfare-center/user-coin-record";
        //等级任务
        String GET_USER_GROWING_UP = "user/level-task";
        //每日任务
        String GET_USER_TASK = "user/task/v2";
        //getWelfareMallByPage
        String GET_WELFARE_MALL_BY_PAGE = "getWelfareMallByPage";

    }

}
