/*
 * Groups the relative endpoint paths used by the request classes into nested interfaces by
 * feature. Each request passes one of these strings through getUrl, and Retrofit's @Url takes the
 * result. Because they sit in an interface, every field is implicitly public static final.
 */
package com.zenvelix.relxi.data.api;

public interface HttpUrlConstant {

    /**
     * Paths for querying and setting the smoke count; GetSmokeNumApi uses the query path.
     */
    interface SetSmoke {
        /**
         * 查询用户设置的吸烟次数
         */
        String GET_SMOKE_NUM = "aspiration/smoke/query";
        /**
         * 设置用户的吸烟次数
         */
        String SET_SMOKE_NUM = "aspiration/smoke/set";
    }

    /**
     * Holds one OTA update path, kept apart from the other groups.
     */
    interface OtaUpdate {
        String URL_OTA_UPDATE = "bluetooth-patch";
    }



    /**
     * Paths for device binding, record upload, skins, likes and rewards. Some are bare names and
     * others are slash-separated or versioned paths, so getUrl receives both forms.
     */
    interface Relxi {
        /**
         * Bare names with no slash, used by BleBindDeviceApi and CheckConnectBleApi.
         */
        String URL_CONNECT_BLUETOOTH = "ConnectBluetooth";
        String URL_CHECK_CONNECT_BLUETOOTH = "CheckConnectBluetooth";
        /**
         * 发送验证码
         */
        String URL_SEND_MSG = "v1/user/account/verification-code/logged";
        /**
         * 抽吸记录上传
         */
        String URL_SEND_SMOKE_RECORDS = "SendSmokeRecords2";
        /**
         * 解绑
         */
        String BLUETOOTH_UNBIND = "bluetooth/unbind";
        /**
         * 获取用户直播在线吸烟配置
         */
        String URL_ASPIRATION_ONLINE="aspiration/online";

        /**
         * 获取用户的所有抽吸口味
         */
        String URL_GET_HISTORY_TASTE = "v1/relx-i/vaping/history/taste";
        /**
         * 获取用户提醒配置和口味图标
         */
        String URL_GET_REMINDER_TASTE_CONFIG = "v1/relx-i/vaping/base/config";
        /**
         * 获取今日（周月）抽吸摘要
         */
        String URL_GET_SMOKE_RECORD_INFO = "v1/relx-i/vaping/summary";
        /**
         * 蓝牙取消绑定
         */
        String URL_BLE_REMOVE = "ConnectBluetoothUntying";
        /**
         * 用户获取皮肤列表
         */
        String URL_SKIN_LIST="a/skin/list";
        /**
         * 用户确认皮肤是否可用
         */
        String URL_USER_CHECKED_SKIN="a/skin/check";

        /**
         * 跳转Token奖励中心
         */
        String URL_VAPING_REWARD="vaping/relx-i/activity/reward";

        /**
         * 获取用户的默认皮肤
         */
        String URL_USER_DEFAULT_SKIN = "a/skin/current";

        /**
         * 点赞
         */
        String URL_FEELING_GIVE = "aspiration/feeling/give";

        /**
         * 蓝牙绑定记录
         */
        String BLUETOOTH_HISTORY = "bluetooth/history";

        /**
         * 申请解绑的接口
         */
        String BLUETOOTH_UNBIND_APPLY="v3/bluetooth/apply/unbind";
    }

    /**
     * Taste distribution summary path, read by FlavourDistributeApi.
     */
    interface FlavourDistribute {
        /**
         * 口味分布占比接口
         */
        String URL_FLAVOUR = "v2/relx-i/vaping/taste/summary";

    }

    /**
     * Mood post paths. The add path is used by a form-encoded request, while the picture and state
     * paths are used by JSON-body requests.
     */
    interface Mood {
        /**
         * 添加心情
         */
        String URL_FEELING_ADD = "aspiration/feeling/add";
        /**
         * 上传心情图片
         */
        String URL_FEELING_POSTS_PICTURE = "vaping/relx-i/feeling/posts-picture";
        /**
         * 更改心情设置状态
         */
        String URL_FEELING_POSTS_STATE = "vaping/relx-i/feeling/posts-state";
    }
    /**
     * Report path, held separately from Relxi.URL_GET_SMOKE_RECORD_INFO even though both point to
     * summary endpoints.
     */
    interface Record{
        /**
         * 记录的每日，每周，每月汇总
         */
        String URL_RECORD = "v2/relx-i/vaping/summary/report";
    }
}
