/*
 * Holds the endpoint paths used by the request classes, grouped by feature in nested interfaces.
 * Most values are relative paths, which the request classes pass through getUrl before handing
 * them to Retrofit's @Url; the error-log URL is absolute and goes to @Url directly. No relative
 * path begins with a slash. That matters because Retrofit resolves a leading-slash path against
 * the host root, which would drop any path in the base URL. Prefixes such as v1/ or b/ are part of
 * each string and must be kept exactly.
 */
package com.zenvelix.mine.data.api;

/**
 * Fields in an interface are implicitly public static final, and nested interfaces are implicitly
 * public static. Each entry is therefore a compile-time constant read as
 * HttpUrlConstant.Group.NAME. Java inlines such constants into the classes that use them, so
 * changing a value means recompiling every class that reads it.
 */
public interface HttpUrlConstant {
    /**
     * 账号相关
     */
    interface Account {
        /**
         * 手机号登录
         */
        String URL_LOGIN = "login";

        /**
         * 手机号一键登录
         */
        String URL_LOGIN_ONE_KEY = "b/quick-login";

        /**
         * 手机号验证码注册
         */
        String URL_REGISTER = "registerByPhoneAndCode";

        /**
         * 退出登录
         */
        String URL_LOGOUT = "logout";

        /**
         * 注销账号
         */
        String URL_LOGOFF = "v1/user/account/cancel";

        /**
         * 获取验证码
         */
        String URL_SEND_CODE = "v1/user/account/verification-code";
        /**
         * 获取验证码 已登录状态
         */
        String URL_SEND_CODE_LOGIN = "v1/user/account/verification-code/logged";

        /**
         * 重置密码
         */
        String URL_RESET_PASS_WORD = "resetPwd";
        /**
         * 重置密码验证 手机号
         */
        String URL_RESET_VERIFY = "VerifySendMsg";

        /**
         * 判断账号是否异常
         */
        String URL_BLACK_LIST = "black/detail";
    }

    /**
     * 错误日志上传
     */
    interface ErrorUpload {
        String URL_LOG_UPLOAD = "http://gateway.example/log/record/add";
    }

    /**
     * 关注/粉丝
     */
    interface Fans {
        /**
         * 粉丝列表
         */
        String URL_SELECT_FOLLOWS = "selectFollows";

        /**
         * 关注或取消关注用户
         */
        String URL_FOLLOW_USER = "followUser";
    }

    /**
     * 认证相关
     */
    interface Certify {
        /**
         * 获取实名认证其他方式的H5地址
         */
        String URL_CONFIG_CERTIFY = "b/config-center/config/global";

        /**
         * 实名认证 获取SDK授权Token
         */
        String URL_GET_TOKEN = "authentication/token";

        /**
         * 认证准备
         */
        String URL_VERIFY_PREPARE = "authentication/v2/prepare-certification";

        /**
         * 实名认证 身份确认
         */
        String URL_VERIFY = "authentication/verify";

        /**
         * 查询实名认证结果
         */
        String URL_QUERY = "authentication/get";

        /**
         * 请求语音验证码
         */
        String URL_VOICE_CODE = "b/verification-called-code/send";

        /**
         * 校验语音验证码
         */
        String URL_CHECK_VOICE_CODE = "b/verification-called-code/verify";


        /**
         * 认证成功之后解锁
         */
        String URL_CERTIFY_SUCCESS_UNLOCK = "b/auth-strategy/after-activity";
    }

    /**
     * 版本检查
     */
    interface VersionCheck {
        /**
         * 版本更新
         */
        String URL_VERSION_CHECK = "app/version/current";
    }

    /**
     * 用户信息
     */
    interface User {

        /**
         * 上报唯一标识
         */
        String URL_REGISTER_ID = "common/data/register-id";
        /**
         * 登录后同步上报唯一标识
         */
        String URL_REGISTER_ID_LOGIN = "user/data/sync";

        /**
         * 查询用户信息
         */
        String URL_SELECT_USER_BY_ID = "v1/user-info";

        /**
         * 编辑个人信息
         */
        String URL_UPDATE_USER_BY_ID = "updateUserById";

        /**
         * 个人信息修改性别
         */
        String URL_UPDATE_USER_SEX = "updateUserSex";

        /**
         * 我的页面轮播数据
         */
        String URL_BANNER = "my-page-banner";
        /**
         * 我的弹窗
         */
        String URL_MINE_POP = "popup/v2";

        /**
         * 更新用户信息
         */
        String URL_USER_INFO_UPDATE = "user-info/update";

        /**
         * 个人页面推送开关
         */
        String URL_PERSONAL_PUSH = "b/personal/push";

        /**
         * 我的页面勋章素材信息
         */
        String URL_USER_MEDAL = "b/medal/material-statistics";

        /**
         * 我的页面内功能列表信息
         */
        String URL_MINE_FUNCTIONS = "b/my-page/menu";

        /**
         * 更换手机号 - 检测实名认证是否存在
         */
        String URL_CHECK_PERSON_CERT = "b/change-phone/exist";

        /**
         * 旧手机号 验证码校验
         */
        String URL_CHANGE_PHONE_CODE_CHECK = "b/change-phone/verify-code";

        /**
         * 获取人脸sdk授权Token
         */
        String URL_FACE_TOKEN = "b/change-phone/verify-face-token";

        /**
         * 上传人脸图片校验
         */
        String URL_FACE_UPLOAD_IMG = "b/change-phone/verify-face";

        /**
         * 提交更换手机号
         */
        String URL_CONFIRM_CHANGE_PHONE = "b/change-phone/submit";

    }

    /**
     * 协议相关
     */
    interface Protocol {

        /**
         * APP内隐私协议接口
         */
        String URL_PRIVACY = "v1/agreement/policy/content";
        /**
         * APP 使用规则页面接口
         */
        String URL_PROTOCOL = "selectManual";

        /**
         * 查询协议
         */
        String URL_PRIVACY_USER = "v1/agreement/content";

        /**
         * 查询最新协议
         */
        String URL_USER = "v1/agreement/user/content";
    }

    /**
     * Holds one relative path, which only forms a full address once it is joined to a base URL.
     */
    interface Authentication {
        String API_MANUAL_EXIST = "manual/exist";
    }
}
