/*
 * Hosts a JS-bridge WebView inside AgentWeb for one Activity and connects the page to native
 * features. initWebView picks the WebView class and the progress indicator, attaches a
 * BridgeWebViewClient, the chrome client and the settings, and then registers the bridge handlers.
 * Navigation passes through shouldOverrideUrlLoading. There, interceptUrl first turns
 * custom-scheme links into router or share calls. Other http(s) links then load in place, open a
 * new native page or go to the parent client, and all remaining schemes go to external apps.
 * Handlers reply with JSON and reach the host only through the optional WebViewListener. Call
 * setNestedScroll before initWebView, and call destroy last.
 */
package com.zenvelix.common.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IndicatorController;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.melnovan.coreui.ui.dialog.EDialog;
import com.zenvelix.common.R;
import com.zenvelix.common.bean.bridge.BridgeBaseResponse;
import com.zenvelix.common.bean.bridge.BridgeDeviceResponse;
import com.zenvelix.common.bean.bridge.BridgeSetTitleBarEntity;
import com.zenvelix.common.bean.bridge.BridgeShareEntity;
import com.zenvelix.common.bean.bridge.BridgeShareResponse;
import com.zenvelix.common.bean.bridge.BridgeUserEntity;
import com.zenvelix.common.bean.bridge.BridgeUserResponse;
import com.zenvelix.common.bean.bridge.BridgeVersionResponse;
import com.zenvelix.share.ShareManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.blankj.utilcode.util.ImageUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.blankj.utilcode.util.ActivityUtils;
import unnamed.NotificationUtil;
import unnamed.RouterUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppInfoUtil;
import unnamed.DeviceInfo;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.Logger;
import unnamed.ScreenUtil;
import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.AppInitializer;
import unnamed.AppConfig;
import io.reactivex.ObservableSource;

/**
 * WebView 辅助类
 * 1.页面加载初始化
 * 2.有加载动画/无加载动画
 * 3.版本加载自定义处理
 * 4.长按保存图片处理
 * 5.bridge
 * 6.jsb 分享
 */

public class WebViewHelper {


    /**
     * 该内核版本下 url 加载交由父类处理
     */
    private static final String VERSION_LOAD_URL_FAIL = "62.0.3202.84";
    /**
     * 代码里打开的自家 H5 页面的 https 域名(另有 web base:AppConfig.HOST_URL)
     */
    private static final List<String> OWN_PAGE_HOSTS = Arrays.asList("app.vendor.example", "store.vendor.example", "app.shop-portal.example", "links.shop-portal.example");
    /**
     * Host screen used for dialogs, sharing, Glide loads and finishing the page; most UI paths
     * first check it with ActivityUtils.isActivityAlive.
     */
    private Activity mActivity;
    /**
     * Optional host callbacks, null-checked at every use and read at call time. destroy clears
     * this field, so later bridge calls and save results reach no host.
     */
    private WebViewListener mWebViewListener;
    /**
     * Container given to initWebView; destroy removes the WebView from it.
     */
    private ViewGroup mParentView;
    /**
     * The WebView handed to AgentWeb. Its class depends on initWebView's flags, and the
     * WebViewClient, long-press listener and every bridge handler are attached to this instance.
     */
    private BridgeWebView mBridgeWebView;
    /**
     * 拦截回调,直接打开新界面
     */
    private boolean mOverrideUrlOpenNewPage = false;
    /**
     * User-agent string read at the end of initWebView. shouldOverrideUrlLoading searches it for
     * VERSION_LOAD_URL_FAIL.
     */
    private String mWebViewVersion;
    /**
     * Collects the image-save subscriptions so destroy can cancel any that are still running.
     * After dispose, RxJava disposes anything added later at once, so saves stop working once
     * destroy has run.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Null until initWebView builds it. loadUrl returns early and destroy skips WebView cleanup
     * while it is null.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Read only inside initWebView, so setNestedScroll must be called before that method to have
     * any effect.
     */
    private boolean isNestedScroll = false;

    public void setNestedScroll(boolean nestedScroll) {
        isNestedScroll = nestedScroll;
    }

    /**
     * Only stores the Activity; nothing is created until initWebView runs.
     */
    public WebViewHelper(Activity act) {
        this.mActivity = act;
    }

    /**
     * Chrome client given to AgentWeb. It asks the user before granting geolocation to a page
     * origin and passes page titles on to the listener.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // No dialog can be shown once the screen is gone, so the request is denied, and the
            // false third argument means the choice is not remembered.
            if (!ActivityUtils.isActivityAlive(mActivity)) {
                callback.invoke(origin, false, false);
            } else {
                // Confirm, the cancel button and a back or outside cancel each call the callback
                // once. Only confirm grants access, and none of the three retains the decision for
                // the origin.
                new AlertDialog.Builder(mActivity)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The super call runs first so AgentWeb keeps its own title handling; the listener
            // hears the title only when one is set.
            if (mWebViewListener != null) {
                mWebViewListener.onReceivedTitle(title);
            }
        }
    };

    /**
     * Must run once before loadUrl, loadUrlData, share or getAgentWeb are used. When
     * isPageCallbackTitle is true, a plain BridgeWebView is used with AgentWeb's default
     * indicator. When it is false, MyBridgeWebView is used with the indicator closed.
     */
    public void initWebView(ViewGroup parentView, boolean isPageCallbackTitle) {
        this.mParentView = parentView;
        AgentWeb.CommonBuilder commonBuilder;
        if (isPageCallbackTitle) {
            commonBuilder = AgentWeb.with(mActivity)//传入Activity或者Fragment
                    .setAgentWebParent(parentView, -1, new ViewGroup.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                    .useDefaultIndicator(-1, 3);
            mBridgeWebView = new BridgeWebView(mActivity);
        } else {
            commonBuilder = AgentWeb.with(mActivity)//传入Activity或者Fragment
                    .setAgentWebParent(parentView, -1, new ViewGroup.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                    .closeIndicator();
            mBridgeWebView = new MyBridgeWebView(mActivity);
        }
        // Replaces whichever view was picked above. The indicator choice already made on
        // commonBuilder stays, so nested scrolling can be combined with either indicator mode.
        if(isNestedScroll){
            mBridgeWebView = new NestedScrollWebView(mActivity);

        }
        // The client is set on the view before AgentWeb sees it. getSettings makes
        // setWebViewClient a no-op, so AgentWeb's settings pass does not replace this
        // BridgeWebViewClient.
        mBridgeWebView.setWebViewClient(getWebViewClient());

        // Settings, chrome client and the prepared WebView must be supplied before createAgentWeb.
        // ready() then applies the settings, and get() returns the instance that loadUrl and
        // destroy rely on.
        mAgentWeb = commonBuilder
                .setAgentWebWebSettings(getSettings())//设置 IAgentWebSettings。
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setWebView(mBridgeWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                // 代理 WebViewClient，可拦截并处理各种事件
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .get(); //返回AgentWeb
        // Read only after ready(), so it reflects the settings just applied, including any
        // user-agent suffix AgentWeb applied from getSettings.
        mWebViewVersion = mBridgeWebView.getSettings().getUserAgentString();

        // Long-press and bridge setup both need mBridgeWebView to be final, so they run after any
        // nested-scroll replacement.
        initWebOnClickListener();
        /**
         * bridge
         */
        initBridge();
    }

    /**
     * May be called before or after initWebView, because every use reads this field when the event
     * happens.
     */
    public void setWebViewListener(WebViewListener webViewListener) {
        this.mWebViewListener = webViewListener;
    }

    /**
     * When true, every non-intercepted http(s) navigation opens through RouterUtils instead of
     * loading in this view.
     */
    public void setOverrideUrlOpenNewPage(boolean openNewPage) {
        this.mOverrideUrlOpenNewPage = openNewPage;
    }

    public void loadUrl(String url) {
        // A no-op before initWebView has run.
        if (mAgentWeb == null) return;
        getAgentWeb().getUrlLoader().loadUrl(url);
        // The indicator is shown only for a non-empty url and only when AgentWeb offers one. With
        // closeIndicator the controller or its indicator can be missing, hence both null checks.
        if (!TextUtils.isEmpty(url)) {
            IndicatorController indicatorController = getAgentWeb().getIndicatorController();
            if (indicatorController != null && indicatorController.offerIndicator() != null) {
                getAgentWeb().getIndicatorController().offerIndicator().show();
            }
        }
    }

    public void loadUrlData(String htmlData) {
        // Loads raw HTML with a null base URL. Unlike loadUrl it does not null-check mAgentWeb, so
        // initWebView must have run first.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    public BridgeWebView getBridgeWebView() {
        return mBridgeWebView;
    }

    /**
     * 获取分享内容
     */
    public void share() {
        // Calls the page-side handler for its share payload and opens the share sheet from the
        // reply. An empty reply or a closed screen drops the request. A null data field throws
        // when its fields are read, and that error is only logged.
        mBridgeWebView.callHandler(BridgeConstants.GET_SHARE_CONTENT, null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (TextUtils.isEmpty(data)) return;
                if (!ActivityUtils.isActivityAlive(mActivity)) {
                    return;
                }
                try {
                    BridgeShareResponse response = GsonUtils.fromJson(data, BridgeShareResponse.class);
                    BridgeShareEntity entity = response.data;
                    ShareManager.Builder.create(mActivity)
                            .setTitle(entity.title)
                            .setDescription(entity.content)
                            .setLink(entity.imageUrl)
                            .setImageUrl(entity.url)
                            .setScene(entity.getShareType())
                            .build();
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        });
    }

    /**
     * The subscriptions are disposed and the listener dropped first, so pending saves cannot call
     * the host. The view is then detached and cleared, AgentWeb's lifecycle onDestroy runs, and
     * the WebView is destroyed last. All WebView cleanup is skipped if initWebView never ran.
     */
    public void destroy() {
        mCompositeDisposable.dispose();
        mWebViewListener = null;
        if (mAgentWeb != null) {
            if (mParentView != null) {
                mParentView.removeView(mBridgeWebView);
            }
            mBridgeWebView.removeAllViews();
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
            mBridgeWebView.destroy();
        }
    }

    /**
     * 注册长按回调
     */
    private void initWebOnClickListener() {
        // Returns true, consuming the press, only for the two image hit types, which offer a save
        // dialog. Geo, phone, email, plain link and unknown hits return false, so the WebView's
        // default handling runs.
        mBridgeWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                WebView webView = (WebView) v;
                WebView.HitTestResult htr = webView.getHitTestResult();
                if (htr == null) return false;
                int type = htr.getType();
                if (type == WebView.HitTestResult.GEO_TYPE ||
                        type == WebView.HitTestResult.PHONE_TYPE ||
                        type == WebView.HitTestResult.EMAIL_TYPE ||
                        type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                } else if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    // Plain image hits are flagged as Base64. The dialog's confirm step still
                    // sends any http-prefixed value to the download path, so the flag matters only
                    // for non-http sources such as data URIs.
                    String imgUrl = htr.getExtra();
                    if (!TextUtils.isEmpty(imgUrl))
                        showSavePictureDialog(imgUrl, true);
                    return true;

                } else if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {

                    return false;
                } else if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // Images inside links are flagged as not Base64, so even a non-http value from
                    // this path is handed to Glide.
                    String imgUrl = htr.getExtra();
                    if (!TextUtils.isEmpty(imgUrl))
                        showSavePictureDialog(imgUrl, false);
                    return true;
                }
                return false;
            }
        });
    }

    private void showSavePictureDialog(final String data, final boolean isBase64) {
        if (TextUtils.isEmpty(data) && !ActivityUtils.isActivityAlive(mActivity)) return;
        // Cancel does nothing, and confirm starts savePicture with the URL or data captured here.
        EDialog.Builder builder = new EDialog.Builder(mActivity);
        builder.setStyle(EDialog.Style.IOS_DIALOG_STYLE)
                .setTitle(R.string.common_picture_save)
                .setNegativeText(R.string.common_cancel)
                .setPositiveText(R.string.common_confirm)
                .setNegativeListener(new EDialog.OnClickListener() {
                    @Override
                    public void onClick(Object extra) {
                    }
                })
                .setPositiveListener(new EDialog.OnClickListener() {
                    @Override
                    public void onClick(Object extra) {
                        // An http prefix always selects the Glide download whatever isBase64 says.
                        // For example, a value starting with https goes to Glide even from an
                        // IMAGE_TYPE hit.
                        if (data.startsWith("http")) {
                            //处理url 地址保存
                            savePicture(data,false);
                        } else {
                            savePicture(data, isBase64);
                        }
                    }
                });
        EDialog dialog = new EDialog(mActivity, builder);
        dialog.show();
    }

    /**
     * Shows the host's loading state, then decodes or downloads and writes the file on an io
     * thread. Loading is hidden and a toast shown on the main thread. The subscription goes into
     * mCompositeDisposable so destroy can cancel it.
     */
    private void savePicture(final String data, final boolean isBase64) {
        if (!ActivityUtils.isActivityAlive(mActivity)) return;
        showLoading();

        // just(1) only triggers the chain, so the blocking work inside flatMap runs on the io
        // scheduler set below.
        mCompositeDisposable.add(Observable.<Integer>just(1)
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Integer value) throws Exception {

                        Bitmap bitmap = null;
                        if (isBase64) {
                            // Expects a data URI of the form header,payload; only the segment
                            // after the first comma is decoded. For example,
                            // 'data:image/png;base64,QUJD' decodes 'QUJD'. A value with no comma
                            // throws ArrayIndexOutOfBoundsException, which reaches the error
                            // consumer.
                            byte[] bytes = Base64.decode(data.split(",")[1], Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } else {
                            // submit().get() blocks until Glide has the bitmap, which is why this
                            // work must stay off the main thread. A failed load throws and ends in
                            // the error toast.
                            bitmap = Glide.with(mActivity).asBitmap().load(data).submit().get();
                        }
                        if (bitmap == null) {
                            // In RxJava 2 a null ObservableSource from flatMap is signalled as a
                            // NullPointerException. An undecodable image therefore reaches the
                            // error consumer, not the success toast.
                            return null;
                        }
                        // Images go to the public DCIM directory. The current millisecond time in
                        // the file name keeps the names of separate saves apart unless two saves
                        // fall in the same millisecond.
                        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
                        String fileName = "RELX" + System.currentTimeMillis() + ".jpg";

                        // Throws a RuntimeException on write failure, which the chain delivers to
                        // the error consumer.
                        saveBitmap(root, fileName, bitmap);

                        return Observable.<Integer>just(1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Both consumers hide loading, so the host's indicator is cleared after
                        // success and after failure alike.
                        hideLoading();
                        ToastUtils.showShort(R.string.common_picture_save_suc);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(R.string.common_picture_save_error);
                    }
                })
        );
    }


    /**
     * Writes JPEG at quality 100 through try-with-resources, which closes both streams, then
     * broadcasts a media-scan request for the file URI. root already ends with a separator, so the
     * joined path has a doubled slash, which java.io.File collapses.
     */
    private void saveBitmap(String root, String fileName, Bitmap mBitmap) {
        File filePic = new File(root + "/" + fileName);
        try (FileOutputStream fos = new FileOutputStream(filePic)) {
            try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }
        } catch (IOException e) {
            Logger.error(e);
            // Rethrown unchecked so the Rx chain reports the failure instead of continuing to the
            // scan broadcast and the success toast.
            throw new RuntimeException(e);
        }

        AppInitializer.getInstance().getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePic.getAbsolutePath())));

    }

    /**
     * The loading UI belongs to the host; without a listener these calls do nothing.
     */
    private void showLoading() {
        if (mWebViewListener != null) mWebViewListener.showLoading();
    }


    private void hideLoading() {
        if (mWebViewListener != null) mWebViewListener.hideLoading();
    }


    /**
     * 外部跳转页面拦截
     */
    private void dealThirdIntent(boolean hasStarted, String url) {
        // Acts only when the parent client returned false, that is, it did not consume this
        // non-http url. It then tries a plain ACTION_VIEW intent. If no app can handle it,
        // startActivity throws ActivityNotFoundException, and that is logged.
        if (!hasStarted && ActivityUtils.isActivityAlive(mActivity)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(intent);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }


    private WebViewClient getWebViewClient() {
        // Steps run in order: empty or intercepted urls stop here; http(s) links go to the router,
        // the parent client or a manual load in this view; every other scheme goes to the bridge
        // client and then possibly an external app.
        return new BridgeWebViewClient(mBridgeWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /**
                 * 拦截url
                 */
                if (TextUtils.isEmpty(url) || interceptUrl(url)) return true;
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (mOverrideUrlOpenNewPage) {
                        RouterUtils.navigate(url);
                        return true;
                    } else {
                        // When the user agent contains VERSION_LOAD_URL_FAIL, the parent client
                        // decides the http(s) load instead of the manual load below.
                        if (!TextUtils.isEmpty(mWebViewVersion) && mWebViewVersion.contains(VERSION_LOAD_URL_FAIL)) {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                        final BridgeWebView bridgeWebView = mBridgeWebView;
                        // Loading manually and returning true keeps navigation inside this
                        // WebView. The following helper call reports the same load to the
                        // analytics SDK.
                        bridgeWebView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(bridgeWebView, url);
                        return true;
                    }
                } else {
                    // The parent handles bridge-scheme messages here, and its result tells
                    // dealThirdIntent whether the url was consumed. True is returned in both
                    // cases, so the WebView itself never loads a non-http scheme.
                    boolean hasStart = super.shouldOverrideUrlLoading(view, url);
                    dealThirdIntent(hasStart, url);
                    return true;
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            private WebResourceResponse loadImageFromLocal(Context context, String url) {
                WebResourceResponse imageResponse = null;
                try {
                    Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
                    ByteArrayInputStream inputStream = bitmap != null ? new ByteArrayInputStream(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100)) : null;
                    imageResponse = new WebResourceResponse("image/png", "UTF-8", inputStream);
                } catch (Exception e) {
                    Logger.warn("打印获取图片输入流异常", e.toString());
                }
                return imageResponse;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Network images and automatic image loading are switched on again when a page
                // finishes, before the parent's own onPageFinished runs.
                view.getSettings().setBlockNetworkImage(false);
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }

                super.onPageFinished(view, url);
            }
        };
    }


    /**
     * Returns true when the url was handled natively and must not load. It always returns false
     * while the screen is gone.
     */
    private boolean interceptUrl(String url) {
        if (!ActivityUtils.isActivityAlive(mActivity)) return false;
        try {
            // The url is percent-decoded before the prefix test, so encoded forms of the page
            // scheme match as well, and the router gets the decoded text. A malformed escape
            // throws IllegalArgumentException, which is ignored so the share check below still
            // runs.
            String encodeUrl = URLDecoder.decode(url, "UTF-8");
            if (encodeUrl.startsWith("relx://page")) {
                RouterUtils.navigate(encodeUrl);
                // 神策埋点
                SensorsAnalytics.eventBuilder()
                        .addProperty("share_click_source", encodeUrl)
                        .track2("posts_share_click");
                return true;
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
        }

        // This check uses the raw url. Uri.getQueryParameter decodes each parameter, so encoded
        // share values come out in plain form.
        if (url.contains("relx://view/share/shareView")) {
            Uri uri = Uri.parse(url);
            String shareUrl = uri.getQueryParameter("url");
            String shareImg = uri.getQueryParameter("img");
            String shareType = uri.getQueryParameter("type");
            String shareTitle = uri.getQueryParameter("title");
            String shareContent = uri.getQueryParameter("description");

            // 1:微信好友    2:朋友圈
            String shareSquare = "WeChat";
            // A missing, empty or '1' type keeps the first tag. Any other value, for example '2',
            // selects the second tag.
            if (!TextUtils.isEmpty(shareType) && !"1".equals(shareType)) {
                shareSquare = "WeCircle";
            }
            // 调起分享
            ShareManager.Builder.create(mActivity)
                    .setTitle(shareTitle)
                    .setDescription(shareContent)
                    .setLink(shareImg)
                    .setImageUrl(shareUrl)
                    .setTag(shareSquare)
                    .build();
            return true;
        }

        return false;
    }


    /**
     * WebView  需要的配置信息
     */
    private IAgentWebSettings getSettings() {
        // AgentWeb's settings hook. bindAgentWebSupport and setWebViewClient do nothing, so
        // AgentWeb does not install its own client on the view, and the client from initWebView
        // stays.
        return new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public WebListenerManager setWebViewClient(WebView webView, WebViewClient webViewClient) {
                return this;
            }

            @Override
            public WebSettings getWebSettings() {
                // Starts from AgentWeb's defaults and then adjusts them. JavaScript must stay
                // enabled or no bridge handler can be reached.
                WebSettings webSetting = super.getWebSettings();
                webSetting.setSupportZoom(false);
                webSetting.setUseWideViewPort(true);
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setLoadsImagesAutomatically(true); //true支持图片
                webSetting.setGeolocationEnabled(true);
                webSetting.setAllowFileAccess(true);
                webSetting.setDomStorageEnabled(true);
                // LOAD_NO_CACHE makes every load go to the network instead of using the HTTP
                // cache.
                webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSetting.setJavaScriptEnabled(true);
                webSetting.setDatabaseEnabled(true);
                webSetting.setBlockNetworkImage(false);
                webSetting.setGeolocationEnabled(true);
                String ua = webSetting.getUserAgentString();
                // Pages see the default user agent followed by a space and this fixed suffix.
                webSetting.setUserAgentString(ua + " relxme-android");

                // Geolocation permission data is kept in the app-private database directory.
                String dir = AppInitializer.getInstance().getApplication().getDir("database", Context.MODE_PRIVATE).getPath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Mixed-content modes exist only from Lollipop onward, so the call sits behind
                    // a version check.
                    webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                webSetting.setGeolocationDatabasePath(dir);
                return webSetting;
            }
        };
    }


    /***
     *  MiddlewareWebClient
     */
    private MiddlewareWebClientBase getMiddlewareWebClient() {

        // Both overloads delegate unchanged, so this middleware adds no behavior to AgentWeb's
        // client chain.
        return new MiddlewareWebClientBase() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

        };
    }


    /**********************************************************************************************************************************
     * bridge
     **/
    private void initBridge() {
        // Handlers reply with JSON whose code is '200' on success or '-1' with a message on
        // failure. Most of them check for a missing callback before replying.
        BridgeWebView bridgeWebView = mBridgeWebView;
        if (bridgeWebView == null) return;
        //设置标题(数据源由h5提供)
        bridgeWebView.registerHandler(BridgeConstants.SET_TITLE_BAR, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    // Empty data returns before any reply, so the page's callback never runs.
                    if (TextUtils.isEmpty(data)) return;

                    BridgeSetTitleBarEntity entity = GsonUtils.fromJson(data, BridgeSetTitleBarEntity.class);
                    if (entity != null && mWebViewListener != null) {
                        mWebViewListener.bridgeSetTitleBarView(entity);
                    }
                    if (callback == null) return;
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "设置成功")));
                } catch (Throwable e) {
                    Logger.error(e.getMessage());
                    if (callback == null) return;
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("-1", e.getMessage())));
                }
            }
        });
        //设置title(数据源由native统一提供)
        bridgeWebView.registerHandler(BridgeConstants.SET_TITLE_TEXT, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The raw data string is the title and is passed on unparsed, even when empty.
                if (mWebViewListener != null) mWebViewListener.bridgeSetTitleText(data);
                if (callback == null) return;
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "设置成功")));
            }
        });

        // 显示loading
        bridgeWebView.registerHandler(BridgeConstants.SHOW_LOADING, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                showLoading();
                if (callback == null) return;
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "显示成功")));
            }
        });

        // 隐藏loading
        bridgeWebView.registerHandler(BridgeConstants.HIDE_LOADING, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                hideLoading();
                if (callback == null) return;
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "隐藏成功")));
            }
        });

        // 打开界面
        bridgeWebView.registerHandler(BridgeConstants.OPEN_PAGE, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                // data goes to the router unchanged, and '200' is sent whatever the router does
                // with it.
                RouterUtils.navigate(data);
                if (callback == null) return;
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "打开成功")));
            }
        });

        //注册分享
        bridgeWebView.registerHandler(BridgeConstants.SHARE, new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    if (TextUtils.isEmpty(data)) return;
                    // setShare returns quietly for a closed screen, and '200' is still sent in
                    // that case.
                    setShare(data);
                    if (callback == null) return;
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "分享成功")));
                } catch (Throwable e) {
                    Logger.error(e.getMessage());
                    if (callback == null) return;
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("-1", e.getMessage())));
                }
            }
        });


        // 获取用户信息
        bridgeWebView.registerHandler(BridgeConstants.GET_USER_INFO, new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction callback) {
                // User data is released only when the current page passes isOwnPage and the user
                // is logged in. Failing either check gives the same '-1' not-logged-in reply.
                if (!isOwnPage() || !LoginManager.getInstance().isLogin()) {
                    if (callback == null) return;
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("-1", "用户未登录")));
                    return;
                }

                BridgeUserEntity entity = new BridgeUserEntity();
                entity.token = LoginManager.getInstance().getToken();
                entity.userId = LoginManager.getInstance().getUserId();
                entity.phone = LoginManager.getInstance().getPhone();
                entity.nickName = LoginManager.getInstance().getNickName();
                entity.userIcon = LoginManager.getInstance().getUserIcon();
                entity.level = LoginManager.getInstance().getLevel();
                if (callback == null) return;
                callback.onCallBack(GsonUtils.toJson(new BridgeUserResponse("200", "获取成功", entity)));
            }
        });

        //设置用户信息
        bridgeWebView.registerHandler(BridgeConstants.SET_USER_INFO, new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    // Empty data or a page that is not its own returns with no reply. Otherwise
                    // the page's values overwrite the stored session fields.
                    if (TextUtils.isEmpty(data) || !isOwnPage()) return;
                    setUserInfo(data);
                    if (callback == null) return;
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "设置成功")));
                } catch (Throwable e) {
                    Logger.error(e.getMessage());
                    if (callback == null) return;
                    callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("-1", e.getMessage())));
                }
            }
        });


        // 获取应用信息
        bridgeWebView.registerHandler(BridgeConstants.GET_APP_INFO, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                // Needs both a callback and a live screen, because the notification check uses the
                // Activity. The entity's fourth argument is always false here.
                if (callback == null || !ActivityUtils.isActivityAlive(mActivity)) return;
                String appVersionCode = String.valueOf(AppInfoUtil.getAppVersionCode());
                String appVersionName = AppInfoUtil.getAppVersionName();
                String appBundleId = AppInfoUtil.getAppPackageName();
                // Notification state is sent as the string '1' or '0', not as a boolean.
                String isEnabledNotify = NotificationUtil.isNotificationEnabled(mActivity) ? "1" : "0";

                BridgeVersionResponse.Entity entity = new BridgeVersionResponse.Entity(appVersionCode, appVersionName, appBundleId, false, isEnabledNotify);
                callback.onCallBack(GsonUtils.toJson(new BridgeVersionResponse("200", "获取成功",
                        entity)));
            }
        });

        // 获取设备信息
        bridgeWebView.registerHandler(BridgeConstants.GET_DEVICE_INFO, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                if (callback == null) return;
                // The platform name is fixed, and the version code and screen sizes are sent as
                // strings by concatenating them with an empty string.
                callback.onCallBack(GsonUtils.toJson(new BridgeDeviceResponse("200", "获取成功",
                        new BridgeDeviceResponse.Entity(
                                "Android",
                                DeviceInfo.getSystemVersionName(), "" + DeviceInfo.getSystemVersionCode(), DeviceInfo.getDeviceId(), DeviceInfo.getManufacturer(), DeviceInfo.getModel(), ScreenUtil.getScreenWidth() + "", ScreenUtil.getScreenHeight() + ""))));
            }
        });

        // toast
        bridgeWebView.registerHandler(BridgeConstants.TOAST, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                if (!TextUtils.isEmpty(data)) ToastUtils.showShort(data);
                if (callback == null) return;
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "获取成功")));
            }
        });

        // openSystemNotification
        bridgeWebView.registerHandler(BridgeConstants.OPEN_SYSTEM_NOTIFICATION, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                if (!ActivityUtils.isActivityAlive(mActivity)) return;
                NotificationUtil.openNotificationSettings(mActivity);
                if (callback == null) return;
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "打开成功")));
            }
        });

        // closePage
        bridgeWebView.registerHandler(BridgeConstants.CLOSE_PAGE, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                if (!ActivityUtils.isActivityAlive(mActivity)) return;
                // finish() only schedules the Activity to close, so the WebView is still there to
                // deliver the reply that follows.
                mActivity.finish();
                if (callback == null) return;
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "获取成功")));
            }
        });
        // sendMessage: 实名状态更新
        bridgeWebView.registerHandler(BridgeConstants.SEND_MSG, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                try{
                    // Expects JSON with string fields name and params, where params is itself
                    // JSON. Only one method name is acted on: it reads the int authStatus and
                    // stores it in LoginManager. Parse errors are logged.
                    JSONObject txtMsgJSON = new JSONObject(data);
                    String methodName = txtMsgJSON.getString("name");
                    String paramsString = txtMsgJSON.getString("params");

                    if ("relxmeUpdateAuthStatus".equals(methodName)){
                        JSONObject jsonObject = new JSONObject(paramsString);
                        int authStatus = jsonObject.getInt("authStatus");
                        LoginManager.getInstance().setAuthStatus(authStatus);
                    }
                }catch(JSONException ex){
                    Logger.warn("解析js数据失败." + ex.toString());
                }
                // '200' is sent whether or not parsing succeeded.
                callback.onCallBack(GsonUtils.toJson(new BridgeBaseResponse("200", "发送成功")));
            }
        });

    }



    /**
     * Parses the share JSON and opens the share sheet. sharePlatform 1 uses mode 0 with no tag.
     * Any other value uses mode 1 and passes the platform as the tag. A null parse result throws
     * here, and the SHARE handler turns that into a '-1' reply.
     */
    private void setShare(String data) throws Throwable {
        if (TextUtils.isEmpty(data)) return;
        if (!ActivityUtils.isActivityAlive(mActivity)) {
            return;
        }
        BridgeShareEntity entity = GsonUtils.fromJson(data, BridgeShareEntity.class);
        if (entity.sharePlatform == 1) {
            ShareManager.Builder.create(mActivity)
                    .setTitle(entity.title)
                    .setDescription(entity.content)
                    .setLink(entity.imageUrl)
                    .setImageUrl(entity.url)
                    .setScene(entity.getShareType())
                    .setMode(0)
                    .build();
        } else {
            ShareManager.Builder.create(mActivity)
                    .setTitle(entity.title)
                    .setDescription(entity.content)
                    .setLink(entity.imageUrl)
                    .setImageUrl(entity.url)
                    .setScene(entity.getShareType())
                    .setTag(entity.getSharePlatform())
                    .setMode(1)
                    .build();
        }
    }

    /**
     * 当前页面是否应用自己的 H5 页面(web base 或 OWN_PAGE_HOSTS),只有它们可取、设用户信息
     */
    private boolean isOwnPage() {
        // String.valueOf turns a null current URL into the text 'null'. That parses with no scheme
        // or host, so both tests below fail.
        Uri page = Uri.parse(String.valueOf(mBridgeWebView.getUrl()));
        Uri base = Uri.parse(AppConfig.HOST_URL);
        return TextUtils.equals(page.getScheme(), base.getScheme()) && page.getHost() != null && page.getHost().equals(base.getHost()) && page.getPort() == base.getPort()
                || "https".equals(page.getScheme()) && OWN_PAGE_HOSTS.contains(page.getHost());
    }

    /**
     * Overwrites every stored session field with the parsed value. Fields missing from the JSON
     * are written as Gson leaves them, which is null for object fields.
     */
    private void setUserInfo(String data) throws Throwable {
        if (TextUtils.isEmpty(data)) return;
        BridgeUserEntity entity = GsonUtils.fromJson(data, BridgeUserEntity.class);
        LoginManager.getInstance().setToken(entity.token);
        LoginManager.getInstance().setUserId(entity.userId);
        LoginManager.getInstance().setNickName(entity.nickName);
        LoginManager.getInstance().setUserIcon(entity.userIcon);
        LoginManager.getInstance().setLevel(entity.level);
        LoginManager.getInstance().setPhone(entity.phone);
    }

    /**
     * Handler names shared with the page's script. Every name except GET_SHARE_CONTENT is
     * registered in initBridge for the page to call, while share() calls GET_SHARE_CONTENT on the
     * page.
     */
    static class BridgeConstants {
        private BridgeConstants() {
        }

        /**
         * 设置标题的json
         */
        public static final String SET_TITLE_BAR = "setTitleBar";
        /**
         * 设置标题
         */
        public static final String SET_TITLE_TEXT = "setTitleText";
        /**
         * 显示加载中
         */
        public static final String SHOW_LOADING = "showLoading";
        /**
         * 隐藏加载
         */
        public static final String HIDE_LOADING = "hideLoading";
        /**
         * 打开指定页面
         */
        public static final String OPEN_PAGE = "openPage";

        // 设置分享json
        public static final String SHARE = "share";

        /**
         * 设置用户信息
         */
        public static final String SET_USER_INFO = "setUserInfo";

        /**
         * 获取用户信息
         */
        public static final String GET_USER_INFO = "getUserInfo";


        /**
         * 获取应用信息
         */
        public static final String GET_APP_INFO = "getAppInfo";

        /**
         * 获取设备信息
         */
        public static final String GET_DEVICE_INFO = "getDeviceInfo";

        /**
         * toast
         */
        public static final String TOAST = "toast";

        /**
         * 获取分享内容
         */
        public static final String GET_SHARE_CONTENT = "getShareContent";


        /**
         * 开启系统通知
         */
        public static final String OPEN_SYSTEM_NOTIFICATION = "openSystemNotification";

        /**
         * 关闭页面
         */
        public static final String CLOSE_PAGE = "closePage";


        /**
         * 发送消息, 如实名状态更新
         */
        public static final String SEND_MSG = "sendMessage";
    }

}
