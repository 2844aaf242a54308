/*
 * Drives the main screen. When its view is created, it requests the remote configuration, sets the
 * push alias and tags, and asks the view to handle a push jump. A successful config response is
 * written field by field into AppSpCache and one preference store, then handed to the view and
 * used to show the startup popups. The view calls the other entry points to request the timed red
 * envelope, upload the push registration id or download an APK. Red-envelope outcomes become
 * analytics events and toasts, and onDestroy cancels the one downloader this class holds.
 */
package com.cynolio.relx.relx.ui.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.entity.AgeVerificationConfigVo;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.ConfigBaseVo;
import com.cynolio.relx.relx.bean.HomeRedPackageEntity;
import com.cynolio.relx.relx.bean.api.ConfigBaseApi;
import com.cynolio.relx.relx.bean.api.PeriodRedEnvelopeApi;
import com.cynolio.relx.relx.bean.api.UploadPushRegisterIdApi;
import com.cynolio.relx.relx.bean.api.UploadRegisterIdApi;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import unnamed.ApiClient;
import unnamed.ApkDownloader;
import io.reactivex.functions.Consumer;
import unnamed.DownloadExecutors;
import unnamed.EventKeys;
import unnamed.LoginManager;
import unnamed.ObjectResponse;
import unnamed.PushHelper;
import unnamed.SensorsAnalytics;
import unnamed.StartupPopupManager;
import unnamed.StringHelper;
import unnamed.AppSpCache;
import unnamed.UploadCallback;
import unnamed.Logger;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.PrefsProvider;

public class MainPresenter extends BusinessPresenter<MainContract.MainView> implements MainContract.IPresenter {

    /**
     * Held as a field so onDestroy can cancel a running download; it stays null until downloadApk
     * is called.
     */
    private ApkDownloader downloader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        loadConfig();
        updatePushTags();
        mView.pushJump();
    }

    /**
     * 加载配置文件
     */
    public void loadConfig() {
        //存储配置文件
        requestConfig();

        //加载弹窗
        StartupPopupManager.getInstance().loadPopup();
    }

    /**
     * 请求配置信息
     */
    private void requestConfig() {
        // The request is bound to the view's lifetime through bindUntilDestroy. The empty error
        // handler keeps a failed request away from RxJava's global error handler. On failure
        // nothing is cached and popups are not marked ready by this class.
        ApiClient.request(new ConfigBaseApi().build(), mView.bindUntilDestroy())
                .subscribe(this::handleConfigResponse, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 配置响应
     *
     * @param response 响应
     * @throws Exception 异常
     */
    private void handleConfigResponse(ObjectResponse<ConfigBaseVo> response) throws Exception {
        // Nothing happens unless the call succeeded with a body. applyConfig runs first, so the
        // cached values are written before the view is handed parts of the same config.
        if (response != null && response.isSuccess() && response.getBody() != null) {
            ConfigBaseVo entity = response.getBody();
            applyConfig(entity);
            saveAgeVerificationConfig(entity.getAge_verification_config());
            mView.refreshAcRedPackage(entity.getGeneral_activity_config());

            //加载弹窗
            StartupPopupManager.getInstance().setDataReady(true);
            // loadConfig already asked the popup manager to load popups. showPopups is reached
            // only after a successful config response, right after setDataReady(true).
            StartupPopupManager.getInstance().showPopups();

            //更新配置
            mView.updateAppConfig(entity.getApp_newest_version_config());
        }
    }

    /**
     * 应用配置
     *
     * @param entity 配置信息
     */
    private void applyConfig(ConfigBaseVo entity) {
        // A null config leaves every cached value unchanged.
        if (entity == null) {
            return;
        }
        //保存水印
        AppSpCache.setWatermarkEnabled(entity.getWatermark());
        //人工一审链接
        AppSpCache.setManualReviewUrl(entity.getManual_review_url());
        //更换手机号申请路由
        AppSpCache.setChangePhoneCertUrl(entity.getChange_phone_apply_route());
        //品线配置
        AppSpCache.setServiceLine(entity.getService_line());
        //推荐理由配置
        AppSpCache.setRecommendReasons(entity.getReason());
        //推荐口味理由配置
        AppSpCache.setRecommendTasteReasons(entity.getFlavor_reason());
        //内容评价开关
        AppSpCache.setEvaluationSwitch(entity.evaluation_switch);
        //商品评价开关
        AppSpCache.setProductEvaluationSwitch(entity.product_evaluation_switch);
        //弹框间隔
        AppSpCache.setNotifyDialogInterval(entity.getNotify_dialog_interval());
        //新人配置入口
        AppSpCache.setNewUserRoutes(entity.getNew_user_guide_entrance_entity_list());
        //打卡配置入口
        AppSpCache.setPunchCardFunctions(entity.getCheckin_function_entrance_entity_list());
        //打卡配置banner
        AppSpCache.setPunchCardBanners(entity.getCheckin_banner_config_entity_list());
        //打卡按钮配置
        AppSpCache.setPunchCardWelfareRoute(entity.checkin_button_config);
        //最新的app隐私政策版本
        AppSpCache.setPrivacyServerVersion(entity.app_agreement_newest_version);
        //设置资格认证文本
        AppSpCache.setApplyTopic(entity.apply_qualification);
        //设置基础提示
        AppSpCache.setRssLogoText(entity.basic_tip);
        //设置帖子页路由
        AppSpCache.setPostsPageRoute(entity.posts_page_route);
        //设置polaris路由
        AppSpCache.setHighQualityAuthorRoute(entity.polaris_route);
        //设置扫码页路由
        AppSpCache.setScanPageRoute(entity.scan_page_route);
        //存储隐私政策当前版本
        if (AppSpCache.getPrivacyLocalVersion() == -1) {
            // The local privacy version is seeded only while it still holds -1. For example,
            // stored -1 with server 3 gives local 3, and a later server 4 leaves local at 3, so
            // the two stored versions can then differ.
            AppSpCache.setPrivacyLocalVersion(entity.app_agreement_newest_version);
        }
        // Both levels arrive as strings, and Integer.parseInt throws on null or non-numeric text.
        // Any failure sets both levels to 0: with evaluation_level "2" and
        // product_evaluation_level "x", 2 is stored first and then overwritten with 0.
        try {
            AppSpCache.setEvaluationLevel(Integer.parseInt(entity.evaluation_level));
            AppSpCache.setProductEvaluationLevel(Integer.parseInt(entity.product_evaluation_level));
        } catch (Exception e) {
            Logger.error(e.getMessage());
            AppSpCache.setEvaluationLevel(0);
            AppSpCache.setProductEvaluationLevel(0);
        }
        //内嵌h5允许的白名单
        if (entity.getWebview_whitelist() != null && entity.getWebview_whitelist().length > 0) {
            // The whitelist is saved as a JSON array string only when the server sends at least
            // one entry. An absent or empty list makes no call, so whatever AppSpCache held before
            // is kept.
            String whiteList = GsonUtils.toJson(entity.getWebview_whitelist());
            Logger.info(whiteList);
            AppSpCache.setWebviewWhite(whiteList);
        }
    }

    public void downloadApk(String url, int version) {
        // Builds a downloader for the given URL and version code that shows progress, overwrites
        // an existing file of the same name and installs automatically. The context comes from the
        // view.
        downloader = new ApkDownloader.Builder()
                .url(url)
                .notifyProgress(true)
                .autoInstall(true)
                .versionCode(version)
                .fileName("app.apk")
                .overwrite(true)
                .build(mView.getUIContext());

        // Only onResult acts among the callbacks. When it reports true, a short toast says the
        // file is already downloading and asks the user not to start it again.
        downloader.setExecutor(DownloadExecutors.getDefault())
                .setCallback(new UploadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult(boolean successful) {
                        // 已在下载中，提示重复下载
                        if (successful) {
                            ToastUtils.showShort("已经在下载中,请勿重复下载。");
                        }
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean done) {

                    }

                    @Override
                    public void onFile(File file) {

                    }

                    @Override
                    public void onError(Exception error) {

                    }

                    @Override
                    public void onMessage(String message) {

                    }
                });

        // 开始下载
        downloader.start();
    }

    /**
     * Writes seven age-verification fields into one named preference store, two as ints and five
     * as strings. A null config writes nothing.
     */
    private void saveAgeVerificationConfig(AgeVerificationConfigVo config){
        if(config==null) return;
        PrefsProvider.getInstance("catAgeCertity").putInt("verificationSwitch",config.getVerification_switch());
        PrefsProvider.getInstance("catAgeCertity").putInt("coin",config.getCoin());
        PrefsProvider.getInstance("catAgeCertity").putString("verification1",config.getVerification1());
        PrefsProvider.getInstance("catAgeCertity").putString("verification2",config.getVerification2());
        PrefsProvider.getInstance("catAgeCertity").putString("sceneDefault",config.getScene_default());
        PrefsProvider.getInstance("catAgeCertity").putString("sceneBefore",config.getScene_before());
        PrefsProvider.getInstance("catAgeCertity").putString("verificationAfter",config.getVerification_after());
    }

    /**
     * 设置推送tag和alias
     */
    public void updatePushTags() {
        // Alias and tags are set only for a user whose id is non-empty. The tag set holds the
        // value of StringHelper.getUuid() plus two tags made of fixed prefixes and the user id,
        // and the alias reuses the first prefixed value.
        String userId = LoginManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            Set<String> tags = new HashSet<>();
            tags.add(StringHelper.getUuid());
            tags.add("relxme_" + userId);
            tags.add("dianziyan_" + userId);
            /* 设置别名 */
            PushHelper.getInstance().setAlias("relxme_" + userId);
            /* 设置 tags */
            PushHelper.getInstance().addTags(tags);
        }
    }

    /**
     * 请求红包接口
     */
    public void requestRedEnvelope(){
        // Loading is shown before the request, and both the success handler and the error handler
        // hide it again.
        mView.showLoading();
        ApiClient.request(new PeriodRedEnvelopeApi().build(), mView.bindUntilDestroy())
                .subscribe(this::handleRedEnvelopeResponse, this::handleRedEnvelopeError);
    }

    /**
     * 红包请求响应
     *
     * @param response 响应
     * @throws Exception 异常
     */
    private void handleRedEnvelopeResponse(ObjectResponse<PeriodRedEnvelopeApi.Entity> response) throws Exception {
        mView.hideLoading();
        if (response != null && response.isSuccess()) {
            // A successful reply with redShow false opens no page. Its tips text is recorded as a
            // failure event and shown as a toast.
            if (!response.getBody().getRedShow()) {
                showFailureToast(response.getBody().tips);
                ToastUtils.showShort(response.getBody().tips);
                return;
            }
            //启动红包页面
            HomeRedPackageEntity homeRedPackageEntity=new HomeRedPackageEntity(response.getBody().coin_amount, response.getBody().style_pic_url, response.getBody().red_envelope_pic_url);
            // The entity carries the coin amount, style image URL and envelope image URL. The page
            // opens as a sub-tab launch, and a success event is then recorded.
            mView.startRedPackage(true, homeRedPackageEntity);
            SensorsAnalytics.eventBuilder()
                    .put(EventKeys.BottomTab.triggerResult, "成功")
                    .track(EventKeys.BottomTab.timeHongbaoRaidTrigger);
        } else {
            // Null and unsuccessful responses end here. The text is the localized request_error
            // string when the response is null, otherwise the server's message, and the same text
            // goes to the failure event and the toast.
            showFailureToast(response == null ? mView.getUIContext().getString(R.string.request_error) : response.getMessage());
            ToastUtils.showShort(response == null ? mView.getUIContext().getString(R.string.request_error) : response.getMessage());
        }
    }

    /**
     * 红包请求失败异常
     *
     * @param throwable 异常
     * @throws Exception 异常
     */
    private void handleRedEnvelopeError(Throwable throwable) throws Exception {
        // A failed request is logged and loading is hidden. The toast and failure event appear
        // only when the throwable carries a non-empty message.
        Logger.error(throwable);
        mView.hideLoading();
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            ToastUtils.showShort(throwable.getMessage());
            //神策
            showFailureToast(throwable.getMessage());
        }
    }

    /**
     * 神策上报点击红包失败原因
     */
    private void showFailureToast(String msg){
        // Shows no toast itself. It records the red-envelope trigger event with the failure result
        // and the given detail text.
        SensorsAnalytics.eventBuilder()
                .put(EventKeys.BottomTab.triggerResult, "失败")
                .put(EventKeys.BottomTab.failDetail, msg)
                .track(EventKeys.BottomTab.timeHongbaoRaidTrigger);
    }

    /**
     * 上传推送id
     *
     * @param registerId push id
     */
    public void uploadRegisterId(String registerId) {
        // A logged-in user uploads through UploadPushRegisterIdApi until a successful reply sets
        // the uploaded flag, after which calls skip the request. A logged-out user uploads through
        // UploadRegisterIdApi on every call, and the result is only logged.
        if (LoginManager.getInstance().isLogin()) {
            if (!PushHelper.getInstance().isRegistrationIdUploaded()) {
                ApiClient.request(new UploadPushRegisterIdApi(registerId).build(), mView.bindUntilDestroy())
                        .subscribe(MainPresenter::onPushRegisterSuccess,
                                MainPresenter::logPushError);
            }
        } else {
            ApiClient.request(new UploadRegisterIdApi(registerId).build(), mView.bindUntilDestroy())
                    .subscribe(MainPresenter::logRegisterResult,
                            MainPresenter::logRegisterError);
        }
    }

    /**
     * 注册推送成功
     *
     * @param response 响应
     */
    private static void onPushRegisterSuccess(ObjectResponse response) throws Exception {
        // Only a successful reply sets the flag, so a failed upload is requested again on the next
        // logged-in call.
        if (response != null && response.isSuccess()) {
            PushHelper.getInstance().setRegistrationIdUploaded(true);
        }
    }

    /**
     * 注册推送失败
     */
    private static void logPushError(Object o) throws Exception {
        Logger.error(o);
    }

    /**
     * 普通注册失败
     */
    private static void logRegisterError(Object o) throws Exception {
        Logger.error(o);
    }

    /**
     * 普通注册结果
     */
    private static void logRegisterResult(Object o) throws Exception {
        Logger.info(o);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the download started by downloadApk, if there is one, when the presenter is
        // destroyed.
        if (downloader != null) {
            downloader.cancel();
        }
    }
}
