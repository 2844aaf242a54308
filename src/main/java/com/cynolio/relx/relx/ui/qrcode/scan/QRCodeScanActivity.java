/*
 * Runs the QR scanning screen, which combines a camera preview that decodes QR codes with a
 * banner, a reward count and an endlessly scrolling list of rewards loaded from the server. On
 * startup it asks for camera permission, configures the capture helper and gives the adapter the
 * presenter's own coin list. The presenter then fetches the page and calls showScanPage to fill it
 * in. A valid scan result is sent to the result route together with the rules URL received with
 * the page data. Camera, analytics timer and list scrolling follow the activity lifecycle.
 */
package com.cynolio.relx.relx.ui.qrcode.scan;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.zxing.CaptureHelper;
import com.zenvelix.zxing.OnCaptureCallback;
import com.zenvelix.zxing.ViewfinderView;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.QrScanBean;
import com.cynolio.relx.relx.view.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.ClickThrottle;
import unnamed.EventKeys;
import unnamed.ViewImageLoader;
import unnamed.RouteNavigator;
import unnamed.RouterNavigator;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.SensorsAnalytics;
import unnamed.StringHelper;
import com.blankj.utilcode.util.LogUtils;

/**
 * des: 二维码扫描
 */

public class QRCodeScanActivity extends BusinessMvpActivity<QRCodeScanPresenter> implements OnCaptureCallback, QRCodeScanContract.View2 {
    private static final String TAG = "QRCodeScanActivity";
    /**
     * Passed to framingRectRatio; initCamera also places the reward list using the leftover
     * fraction 1 - 5/8 = 0.375.
     */
    public static final float RADIO = 5f / 8f;

    @BindView(R.id.iv_show)
    ImageView mIvShow;
    @BindView(R.id.tv_quantity)
    TextView mTvQuantity;
    @BindView(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView mViewfinderView;
    @BindView(R.id.common_titleBar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.auto_recyclerView)
    AutoPollRecyclerView mAutoRecyclerView;
    @BindView(R.id.layout_review_and_rules)
    LinearLayout mLayoutReviewAndRules;

    /**
     * Updated asynchronously by the permission result; it starts false, so a tap on the root
     * re-requests permission until it is granted.
     */
    private boolean hasPermissions = false;
    private CaptureHelper mCaptureHelper;

    /**
     * Both start empty and are filled by showScanPage; until the page loads, scans and rule taps
     * use an empty rules URL.
     */
    private String mUrlTasteCard = "";
    private String mUrlRules = "";

    List<BarcodeFormat> barcodeFormats = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_qrcode_scan;
    }

    /**
     * Permission is requested, but the camera is set up immediately afterwards without waiting for
     * the answer. initPage must run before any showScanPage call, because showScanPage uses
     * mAdapter.
     */
    @Override
    public void initView() {
        SensorsAnalytics.trackTimerStart(EventKeys.MineQrScan.mineQrCodeScanTime);
        mCommonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initPermission();
        initCamera();
        initPage();
    }

    private void initPage() {
        // The adapter gets the presenter's list itself, so items the presenter adds later appear
        // once notifyDataSetChanged is called.
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScanRewardAdapter(mPresenter.getCoinsInfos());
        mAutoRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(false).init();
    }

    RxPermissions rxPermissions;

    /**
     * Each call creates a new RxPermissions and starts a new request; the subscriber only records
     * the outcome and shows a toast on refusal.
     */
    private void initPermission() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        hasPermissions = true;
                    } else {
                        hasPermissions = false;
                        ToastUtils.showShort("扫码需要同意权限");
                    }
                });
    }

    private void initCamera() {
        // Adds to the field list on each call, so it relies on initCamera running once per
        // activity.
        barcodeFormats.add(BarcodeFormat.QR_CODE);
        // The helper receives this activity's lifecycle calls in onResume, onPause, onDestroy and
        // onTouchEvent, and its onCreate must come before them.
        mCaptureHelper = new CaptureHelper(this, mSurfaceView, mViewfinderView, null);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
        mCaptureHelper
                .vibrate(true)
                .fullScreenScan(false)//全屏扫码
                .framingRectRatio(RADIO)// 设置取景框比例
                .supportAutoZoom(false)// 支持自动缩放
                .supportVerticalCode(false)// 支持扫垂直条形码
                .decodeFormats(barcodeFormats)// 设置只识别二维码
                .supportLuminanceInvert(true)
                .autoRestartPreviewAndDecode(false)//自动重启预览和解码
                .returnBitmap(false)//设置是否需要扫码结果的bitmap返回
                .continuousScan(false);//是否连续扫码

        // Puts half the unused width on the left of the list. For a 1080 px wide screen: 1080 ×
        // 0.375 / 2 = 202.5, which truncates to a 202 px margin.
        RelativeLayout.LayoutParams viewParams2 = (RelativeLayout.LayoutParams) mAutoRecyclerView.getLayoutParams();
        viewParams2.leftMargin = (int) (ScreenUtils.getScreenWidth() * 0.375f / 2);
        mAutoRecyclerView.setLayoutParams(viewParams2);
    }

    @Override
    public void initListener() {
        mPresenter.requestScanPage();
    }

    /**
     * A non-blank result goes to the scan result route. Otherwise a toast and an error analytics
     * event follow, and the helper's onResume is called to get decoding going again, because
     * automatic restart and continuous scan are turned off above.
     */
    @Override
    public boolean onResultCallback(String s, Bitmap bitmap) {
        if (StringHelper.isValidText(s)) {
            RouterNavigator.navigateToScanResult(s, mUrlRules);
        } else {
            ToastUtils.showShort(getString(R.string.scan_qr_result_is_null));
            AnalyticsManager.getInstance().create().put("scan_json", "").put("scan_class", "QRCodeScanActivity").put("scan_line", "209").put("scan_msg", "无效二维码").trackInternal("error_app_scan", true);
            mCaptureHelper.onResume();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
        SensorsAnalytics.trackTimerResume(EventKeys.MineQrScan.mineQrCodeScanTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
        SensorsAnalytics.trackTimerPause(EventKeys.MineQrScan.mineQrCodeScanTime);
    }

    /**
     * Stopping the auto-scroll is wrapped so that a failure is only logged and the rest of the
     * stop sequence is unaffected.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            mAutoRecyclerView.stop();
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
        SensorsAnalytics.trackTimerEnd(EventKeys.MineQrScan.mineQrCodeScanTime);
    }

    /**
     * Restarts the list scrolling that onStop halted when the user comes back to the screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mAutoRecyclerView.start();
    }

    /**
     * Passes the touch to the helper first and then lets the activity handle it as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Throttled against rapid repeat taps; it opens whatever rules route the page data supplied,
     * which is empty before the page loads.
     */
    @OnClick(R.id.layout_rules)
    public void onMLayoutRulesClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        RouteNavigator.navigate(mUrlRules);
        SensorsAnalytics.eventBuilder().track(EventKeys.MineQrScan.scanRule);
    }

    @OnClick(R.id.layout_taste_review)
    public void onMLayoutTasteReviewClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }

    }

    /**
     * A tap anywhere on the root gives a user who refused the camera another permission prompt.
     */
    @OnClick(R.id.layout_root)
    public void onMLayoutRootClicked() {
        if (!hasPermissions) {
            initPermission();
        }
    }

    ScanRewardAdapter mAdapter;

    /**
     * By this point the presenter has already appended the coin items to the list the adapter
     * shares, so a refresh is enough. The two routes are stored for later taps and scans, the
     * banner loads with placeholder 0, and scrolling starts.
     */
    @Override
    public void showScanPage(QrScanBean body) {
        mAdapter.notifyDataSetChanged();
        mTvQuantity.setText(String.valueOf(body.getTotal()));
        mUrlTasteCard = body.getFlavor_account_route();
        mUrlRules = body.getRule_route();
        ViewImageLoader.from(mIvShow).loadUrlPlaceholder(body.getBanner(), 0);
        mAutoRecyclerView.start();
    }
}
