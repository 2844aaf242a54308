/*
 * Popup hosting a JS-bridge WebView that loads a human-verification page from AppConfig.webBaseUrl
 * and hands its result to a CertifyListener. onViewCreated configures the WebView, starts the
 * load, hooks page-finish and load-error analytics, then registers named bridge handlers that the
 * page calls into. The setVerificationResult handler parses the page's JSON and forwards the
 * entity to the listener. verifyType and verifyName only label the error event. onPopupShow
 * schedules a height change whose subscription onDestroy clears.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.common.bean.bridge.BridgeBaseResponse;
import com.zenvelix.common.bean.bridge.BridgeDeviceResponse;
import com.zenvelix.common.bean.bridge.BridgeVerificationEntity;
import com.zenvelix.common.bean.bridge.BridgeVersionResponse;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.widget.CustomJsBridgeWebView;
import com.zenvelix.mine.widget.CustomPageListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsManager;
import unnamed.AppConfig;
import unnamed.AppInfoUtil;
import io.reactivex.functions.Consumer;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import unnamed.DeviceInfo;
import io.reactivex.disposables.CompositeDisposable;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LogUploader;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.NotificationUtil;
import io.reactivex.Observable;
import unnamed.RouterUtils;
import unnamed.ScreenUtil;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;

public class HumanCertifyDialog extends BusinessPopDialog {
    /**
     * Assigned by HumanCertifyDialog_ViewBinding, and it must be bound by the time onViewCreated
     * runs.
     */
    @BindView(R2.id.web_view)
    CustomJsBridgeWebView mWebView;

    /**
     * Read only by the load-error analytics event, where verifyName is passed through
     * LogUploader.encryptAes. Both keep their defaults if the setters are never called.
     */
    private String verifyName;
    private int verifyType;

    /**
     * Holds the timer subscription from onPopupShow. clear() disposes it, so a pending timer
     * cannot touch the WebView after onDestroy.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * May be null, in which case a verification result is parsed but goes nowhere.
     */
    private CertifyListener listener;

    public HumanCertifyDialog(Context context, CertifyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_dialog_human_certify;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        setPopupGravity(Gravity.CENTER);
        // 记录web开始加载时间
        long startTime = System.currentTimeMillis();
        // Messages the page sends without a handler name go to DefaultHandler. Named calls go to
        // the handlers added in registerJsHandlers.
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setBackgroundResource(R.color.black);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE fetches the verification page fresh on every show.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = mWebView.getSettings().getUserAgentString();
        // The marker is appended to the existing user agent rather than replacing it, so the page
        // can tell it runs inside the app while keeping the default string.
        mWebView.getSettings().setUserAgentString(ua + " sampleapp-android");
        String url = AppConfig.webBaseUrl + "/nocaptcha/?scene=nc_register_h5&appkey=YOUR_APP_KEY";
        mWebView.loadUrl(url);
        // Gives the same URL to the analytics SDK's WebView hook. The actual load was already
        // started by loadUrl above.
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);

        mWebView.setCustomPageListener(new CustomPageListener() {
            @Override
            public void onPageFinish(String url) {
                // startTime is captured once in onViewCreated, so every finished page reports time
                // since then. For example, a start at 1000 ms and a finish at 1850 ms records 850.
                long time = System.currentTimeMillis() - startTime;
                AnalyticsManager.getInstance().newEvent().put("web_start_time_cost", time).track("web_start_time_event");
            }

            @Override
            public void onError(int errorCode, String description) {
                // Sends an internal error event carrying the verification type, the encrypted
                // name, fixed class and line labels, and the WebView error code and description
                // joined into one message.
                AnalyticsManager.getInstance().newEvent()
                        .put("code_verify_type", verifyType)
                        .put("code_verify_name", LogUploader.encryptAes(verifyName))
                        .put("code_verify_class", "HumanCertifyDialog")
                        .put("code_verify_line", "103")
                        .put("code_verify_msg", "人机验证错误 ----" + errorCode + "----" + description)
                        .trackInternal("error_app_msg_code_verify", true);
            }
        });

        registerJsHandlers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    @Override
    public void onPopupShow() {
        super.onPopupShow();
        // After 100 ms, on the main thread, the WebView height switches to WRAP_CONTENT so it
        // sizes to the page once the popup is showing. The empty error consumer keeps any failure
        // here away from RxJava's global error handler.
        subscriptions.add(
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                ViewGroup.LayoutParams params = mWebView.getLayoutParams();
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                mWebView.setLayoutParams(params);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    /**
     * Each handler does its side effect first. Then, only if the page passed a callback, it
     * replies with a JSON response carrying code "200" and a message, or "-1" on failure.
     */
    public void registerJsHandlers() {
        mWebView.registerHandler("showLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                showLoading2();
                // The callback is null when the page calls without expecting a reply. Loading is
                // already shown by then.
                if (callback == null) {
                    return;
                }
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "显示成功")));
            }
        });

        mWebView.registerHandler("hideLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                hideLoading2();

                if (callback == null) {
                    return;
                }
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "隐藏成功")));
            }
        });
        mWebView.registerHandler("openPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The page's data goes to the router unchanged as the navigation target.
                RouterUtils.navigate(data);
                if (callback == null) {
                    return;
                }
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "打开成功")));
            }
        });
        mWebView.registerHandler("getAppInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Without a callback there is nowhere to send the result, so nothing is read.
                if (callback == null) {
                    return;
                }
                String vn = AppInfoUtil.getVersionCode() + "";
                String vnd = AppInfoUtil.getVersionName();
                String deviceId = AppInfoUtil.getDeviceId();
                // isForce is always false here, and the notification state goes out as the string
                // "1" or "0".
                boolean isForce = false;
                String isEnableNotifation = NotificationUtil.isNotificationEnabled(getContext()) ? "1" : "0";
                BridgeVersionResponse.Entity entity =
                        new BridgeVersionResponse.Entity(vn, vnd, deviceId, isForce, isEnableNotifation);
                callback.onCallBack(GsonUtils.toJson(new BridgeVersionResponse("200", "获取成功", entity)));
            }
        });

        mWebView.registerHandler("setVerificationResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Any exception from parsing, or from the listener, is caught and logged, and the
                // page gets code "-1" with the exception message.
                try {
                    handleVerificationResult(data);
                    if (callback == null) {
                        return;
                    }
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "获取成功")));
                } catch (Exception e) {
                    Logger.d(e.getMessage());
                    if (callback == null) {
                        return;
                    }
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("-1", e.getMessage())));
                }
            }
        });

        mWebView.registerHandler("getDeviceInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                if (callback == null) {
                    return;
                }
                // The platform is fixed as "Android", and numeric values such as the SDK code and
                // screen size are sent as strings.
                BridgeDeviceResponse.Entity entity = new BridgeDeviceResponse.Entity(
                        "Android", DeviceInfo.getOsVersionName(),
                        DeviceInfo.getSdkVersionCode() + "",
                        DeviceInfo.getDeviceId(),
                        DeviceInfo.getManufacturer(),
                        DeviceInfo.getModel(),

                        ScreenUtil.getScreenWidth() + "",
                        ScreenUtil.getScreenHeight() + "");

                callback.onCallBack(GsonUtils.toJson(new BridgeDeviceResponse("200", "获取成功", entity)));
            }
        });

        mWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Null or empty data shows no toast, but the page still gets a "200" reply.
                if (!TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(data);
                }
                if (callback == null) {
                    return;
                }

                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "获取成功")));
            }
        });

        mWebView.registerHandler("openSystemNotification", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                NotificationUtil.openNotificationSettings(getContext());
                if (callback == null) {
                    return;
                }

                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "打开成功")));
            }
        });
    }

    /**
     * Empty input returns without calling the listener, and the caller still replies "200".
     * Malformed JSON throws from GsonUtils.fromJson and reaches the "-1" branch above. A JSON null
     * yields a null entity, which is ignored.
     */
    private void handleVerificationResult(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        BridgeVerificationEntity entity = GsonUtils.fromJson(json, BridgeVerificationEntity.class);

        if (entity != null) {
            if (listener != null) {
                listener.onCertifySuc(entity);
            }
        }
    }

    /**
     * Closing through the image dismisses without notifying the listener.
     */
    @OnClick(R2.id.iv_image)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Only affects the load-error event, so it must be set before the page loads for errors to be
     * tagged.
     */
    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public void setVerifyName(String verifyName) {
        this.verifyName = verifyName;
    }

    /**
     * Called only with a non-null parsed entity. It is never called on failure or on dismiss.
     */
    public interface CertifyListener {
        void onCertifySuc(BridgeVerificationEntity entity);
    }
}
