/*
 * Hosts the app's home screen: a bottom tab bar whose selection swaps fragments from a
 * FragmentFactory into one container, plus a floating activity icon and a red packet rain overlay.
 * Launch and later intents go through pushJump or onNewIntent into initUiView, which reads the
 * index, messageTab and isLogin extras, defaults to the social tab, triggers startup popups and
 * selects a tab; taps and code selections both end in onItemClick. Login, logout and derail events
 * reshape the tab list and reset shared managers, and their Rx subscriptions are held in
 * mCompositeDisposable until onDestroy clears them. MainView overrides such as updateAppConfig,
 * refreshAcRedPackage and startRedPackage receive update, activity and red packet data.
 */
package com.cynolio.relx.relx;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPluginPlatformInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnovan.update.widget.UpdateDialog;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.mine.constants.MineConstants;
import com.cynolio.relx.relx.bean.AppNewestVersionConfigVo;
import com.cynolio.relx.relx.bean.GeneralActivityConfigVo;
import com.cynolio.relx.relx.bean.HomeRedPackageEntity;
import com.cynolio.relx.relx.bean.TabBottomBean;
import com.cynolio.relx.relx.dialog.MainSubTabDialog;
import com.cynolio.relx.relx.dialog.RedPackageRainDialog;
import com.cynolio.relx.relx.ui.SplashActivity;
import com.cynolio.relx.relx.ui.launchad.LaunchADActivity;
import com.cynolio.relx.relx.ui.main.MainContract;
import com.cynolio.relx.relx.ui.main.MainPresenter;
import com.cynolio.relx.relx.view.BottomTabView;
import com.cynolio.relx.relx.view.RedPacketsLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PushHelper;
import unnamed.QueryListener;
import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.EventKeys;
import unnamed.LifecycleListener;
import unnamed.AppSpCache;
import unnamed.ClickThrottle;
import unnamed.ImmersiveHelper;
import unnamed.AgeCertifyUtils;
import unnamed.LoginChecker;
import unnamed.BleConnectionManager;
import unnamed.PunchCardManager;
import unnamed.FragmentFactory;
import unnamed.TabAdapter;
import unnamed.ActivityUtils;
import unnamed.StartupPopupManager;
import unnamed.BottomTabManager;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.LiveEvent;
import unnamed.ActivityTracker;
import unnamed.AppInfoUtil;
import unnamed.Logger;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.PrefsProvider;
import unnamed.StringHelper;

public class MainActivity extends BusinessMvpActivity<MainPresenter> implements MainContract.MainView {

    /**
     * Tab keys are compared with the tabs' simplify index and with the "index" extra; the social
     * tab is the default and the only one that shows the floating red package.
     */
    public static final String INDEX_SOCIAL = "PAGE_SOCIAL";
    public static final String INDEX_WELFARE = "PAGE_WELFARE";
    public static final String INDEX_TOPIC = "PAGE_TOPIC";
    public static final String INDEX_TOOLS = "PAGE_TOOLS";
    public static final String INDEX_RELXI = "PAGE_RELXI";
    public static final String INDEX_MINE = "PAGE_USER";

    /**
     * Log tag for tracing received intents.
     */
    private static final String INTENT = "intent";
    /**
     * Preference key holding the app channel that was current when the permission request was
     * denied.
     */
    private static final String KEY_PERMISSION = "KEY_PERMISSION";

    /**
     * Key of the selected tab; null until initUiView or a tab selection sets it, and overwritten
     * on every onItemClick.
     */
    public String mIndex = null;

    /**
     * Sub-tab hint handed to the fragment factory on the next selection only, then cleared.
     */
    public String mMsgTab;

    /**
     * True when the current intent came from a login; it lets initUiView show popups again after
     * the first UI init.
     */
    public boolean mIsLoginJump;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;

    @BindView(R.id.rl_packets)
    RelativeLayout mRlPackets;
    @BindView(R.id.packets_layout)
    RedPacketsLayout mPacketsLayout;
    @BindView(R.id.iv_red_package)
    ImageView mIvRedPackage;


    /**
     * Not bound by ButterKnife; it is looked up in initView.
     */
    private BottomTabView mTabView;

    private FragmentFactory mFragmentFactory;

    /**
     * Carries the selected tab key from onItemClick to the adapter, which initStatusBar's observer
     * uses to highlight that tab.
     */
    private LiveEvent<String> mNameEvent = new LiveEvent<String>();
    //订阅事件集合
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set once initUiView has run; it separates the first launch from later intents and gates the
     * tab bar toggling in mSmokeGifListener.
     */
    private boolean isInitUiView = false;

    private UpdateDialog mUpdateDialog;
    private JPluginPlatformInterface mJPluginPlatformInterface;

    /**
     * Last activity config received; onItemClick reuses it to re-evaluate the red package for the
     * new tab, and clickRedPackage does nothing while it is null.
     */
    private GeneralActivityConfigVo mGeneralActivityConfig;

    //隐藏分割线
    private View mViewLine;
    /**
     * True between onResume and onPause.
     */
    private boolean mIsVisible = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initParams() {
        super.initParams();
        mFragmentFactory = new FragmentFactory();
        mJPluginPlatformInterface = new cn.jpush.android.api.JPluginPlatformInterface(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //用户拒绝获取地理位置权限后，应用不再弹窗
        String channel = PrefsProvider.getInstance().getString(KEY_PERMISSION);
        if (TextUtils.isEmpty(channel) || !channel.equals(AppInfoUtil.getChannel())) {
            //申请存储和定位权限
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {

                        // Called when every requested permission is granted; the choice is tracked
                        // only when location is among them.
                        @Override
                        public void onGranted(List<String> granted) {
                            //允许授权
                            if (granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                recordUserLocationPermission("同意");
                            }

                        }

                        // Any denial stores the channel and so suppresses later requests on this
                        // channel; the refusal event is tracked whenever location appears in
                        // either list.
                        @Override
                        public void onDenied(List<String> granted, List<String> rejected) {
                            //拒绝授权
                            PrefsProvider.getInstance().putString(KEY_PERMISSION, AppInfoUtil.getChannel());
                            if (granted.contains(Manifest.permission.ACCESS_FINE_LOCATION) || rejected.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                recordUserLocationPermission("拒绝");
                            }

                        }
                    })
                    .request();
        }

    }


    /**
     * Sends one analytics event carrying the user's location choice.
     */
    private void recordUserLocationPermission(String value) {
        SensorsAnalytics.eventBuilder()
                .put(EventKeys.BottomTab.userChoice, value).track2(EventKeys.BottomTab.gpsRightAccess);
    }


    @Override
    public void initStatusBar() {
        mNameEvent.observe(this, name -> {
            mTabAdapter.selectTab(name);
        });
    }

    @Override
    public void updateAppConfig(AppNewestVersionConfigVo appConfig) {
        // With no config, or while the activity is finishing, only the mine tab badge is hidden.
        if (null == appConfig || isFinishing()) {
            mTabAdapter.hideBadge(INDEX_MINE);
            return;
        }
        // The badge and the global HAS_NEW_VERSION flag are set before the builds are compared, so
        // they stay set even when the server build is not newer.
        mTabAdapter.showBadge(INDEX_MINE);
        MineConstants.HAS_NEW_VERSION = true;
        String updateTitle = appConfig.getVersion_title();
        String updateDesc = appConfig.getVersion_desc();
        String downUrl = appConfig.getVersion_link();
        String versionName = appConfig.getVersion_num();
        String versionCode = appConfig.getVersion_build();
        // Both flags read 0 as on: show_tips 0 enables the dialog and update_forced 0 makes the
        // update forced.
        boolean isHasTips = appConfig.getShow_tips() == 0;
        boolean isForceUpdate = appConfig.getUpdate_forced() == 0;
        if (isFinishing()) {
            return;
        }
        // version_build must be a decimal integer, or parseInt throws NumberFormatException.
        // Example: server build 120 against installed 118 takes the update branch, while 118 or
        // lower does nothing.
        int serverVersionCode = Integer.parseInt(versionCode);
        int currentVersionCode = AppInfoUtil.getVersionCode();
        if (serverVersionCode > currentVersionCode) {
            // With tips, the dialog drives the update and cannot be dismissed when it is forced;
            // without tips, only a forced update starts a direct download through the presenter,
            // and an optional one is skipped.
            if (isHasTips) {
                mUpdateDialog = new UpdateDialog(this);
                mUpdateDialog.setUpdateName(updateTitle)
                        .setForceUpdate(isForceUpdate)
                        .setContent(updateDesc)
                        .setThreadCount(appConfig.getVersion_build())
                        .setDownloadUrl(downUrl)
                        .setCancelable(!isForceUpdate)
                        .show();
            } else if (isForceUpdate) {
                mPresenter.downloadApk(downUrl, Integer.parseInt(versionCode));
            }
        }
    }

    @Override
    public void initView() {
        mViewLine = findViewById(R.id.view_line);
        mTabView = findViewById(R.id.tab_bar);
        tempTime = System.currentTimeMillis() - 0L;
        StartupPopupManager.getInstance().setContext(MainActivity.this);
        BleConnectionManager.getInstance().checkBluetooth(this, true);
        // Starts the one-second timer that makes the window opaque and closes the splash and
        // launch ad screens.
        solveBlackScreen();
        // The adapter is built from BottomTabManager's current tabs; it must exist before
        // initListener, the mNameEvent observer or initUiView touch mTabAdapter.
        mTabAdapter = new TabAdapter(this, BottomTabManager.getInstance().getTabs());
        mTabView.setAdapter(mTabAdapter);
    }

    long tempTime = 0L;
    boolean isTransucent = true;

    /**
     * The subscription sits in mCompositeDisposable, so onDestroy cancels it if the activity dies
     * within the second; errors are swallowed.
     */
    private void solveBlackScreen() {
        mCompositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(this::onBlackScreenTimeout, throwable -> {
                }));
    }

    /**
     * isTransucent lets makeOpaque run at most once; the splash and launch ad activities are
     * finished on every tick.
     */
    private void onBlackScreenTimeout(Long aLong) throws Exception {
        if (isTransucent) {
            isTransucent = false;
            ImmersiveHelper.makeOpaque(this);
        }
        ActivityTracker.finishActivity(SplashActivity.class);
        ActivityTracker.finishActivity(LaunchADActivity.class);
    }

    private TabAdapter mTabAdapter;

    @Override
    public void initListener() {
        // Registered here and removed in onDestroy; it toggles the tab bar when foreground or
        // background is reported.
        LoginManager.getInstance().addListener(mSmokeGifListener);

        // Forwards the push registration id to the presenter; onResume swaps in a new instance.
        mRegisterListener = new RegisterListener();
        PushHelper.getInstance().addRegistrationListener(mRegisterListener);

        AppEventManager.getInstance().subscribeLoginEvent(event -> {
            // Only types 16 and 1 are acted on. On logout the social fragment is refreshed only
            // while it is the selected tab; on login the draft store is opened before popups load.
            if (event.mType == 16) {
                // logout.
                BleConnectionManager.getInstance().disconnect();
                StartupPopupManager.getInstance().reset();
                if (INDEX_SOCIAL.equals(mIndex)) {
                    mFragmentFactory.getCurrentFragment().refresh();
                }
                PunchCardManager.getInstance().reset();
            } else if (event.mType == 1) {
                // login.
                initDraftDb();
                StartupPopupManager.getInstance().loadPopup();
            }

        }).addTo(mCompositeDisposable);

        // A true state inserts the RELXI tab at position 2. A false state removes it and always
        // switches to the mine tab, whichever tab was selected.
        AppEventManager.getInstance().subscribeDerailEvent(event -> {
            if (event.state) {
                List<TabBottomBean> list = BottomTabManager.getInstance().insertTab(INDEX_RELXI, 2);
                mTabAdapter.setTabs(list);
                mTabAdapter.notifyDataSetChange();
            } else {
                List<TabBottomBean> list = BottomTabManager.getInstance().removeTab(INDEX_RELXI);
                mTabAdapter.setTabs(list);
                mTabAdapter.notifyDataSetChange();
                mIndex = INDEX_MINE;
                selectItemFragment(mIndex);
            }
        }).addTo(mCompositeDisposable);


        // The listener returns true when the login check fails, before any selection is made, and
        // false after the selection is applied.
        mTabAdapter.setOnBottomTabClickListener((position, tab) -> {
            String tabName = tab.getSimplifyIndex();

            recordClickTabEvent(tabName);

            if (!INDEX_SOCIAL.equals(tabName)) {
                if (!LoginChecker.checkLoginOrRedirect(this)) {
                    return true;
                }
                mPreLClickTime = 0L;
            } else {
                // A social click stamps the time; a second one within the double-tap timeout
                // calls doubleHomeClick and clears the stamp, as any click on another tab does.
                if (mPreLClickTime != 0L && checkDoubleClick()) {
                    doubleHomeClick();
                    mPreLClickTime = 0L;
                } else {
                    mPreLClickTime = System.currentTimeMillis();
                }
            }

            onItemClick(tabName, mMsgTab);
            // The bar takes color_theme for every tab except RELXI, which gets coreui_black.
            setBottomTabColor(!StringHelper.isSame(INDEX_RELXI, tabName));
            mMsgTab = null;
            return false;
        });

    }


    private void recordClickTabEvent(String tabName) {
        SensorsAnalytics.eventBuilder()
                .put(EventKeys.BottomTab.tabName, mTabAdapter.getTabName(tabName)).track2(EventKeys.BottomTab.bottomTabClick);
    }


    /**
     * Time of the last social tab tap; 0 means no first tap is pending.
     */
    private long mPreLClickTime;

    private boolean checkDoubleClick() {
        // Example: with a 300 ms double-tap timeout, two social taps 200 ms apart count as a
        // double click, while taps 400 ms apart just restamp the time.
        return (System.currentTimeMillis() - mPreLClickTime) < ViewConfiguration.getDoubleTapTimeout();
    }

    private void initDraftDb() {
        // The draft store opens, keyed by token, only for a logged-in user with a non-empty token,
        // and drafts are then marked pending.
        if (LoginManager.getUser().isLogin() && !TextUtils.isEmpty(LoginManager.getUser().getToken())) {
            LoginManager.getDraftDb().openDraft(this, LoginManager.getUser().getToken());
            LoginManager.getUser().setDraftPending(true);
        }
    }

    @Override
    public void pushJump() {
        // When the push helper takes the launch intent, initUiView is skipped here; onRestart runs
        // it later if it has still not run.
        if (PushHelper.getInstance().handleNotificationIntent(this, getIntent())) {
            // push notification activity created.
        } else {
            Logger.d(INTENT, "no pushJump");
            initUiView();
        }
        Logger.d(INTENT, getIntent());
    }

    public void initUiView() {
        Intent intent = getIntent();
        Logger.d(INTENT, intent);
        //每次启动，红包相关默认隐藏

        mRlPackets.setVisibility(View.GONE);
        mPacketsLayout.setVisibility(View.GONE);

        //首页各个tab数据恢复
        mIndex = intent.getStringExtra("index");
        mMsgTab = intent.getStringExtra("messageTab");
        //是否是登录跳进来,
        mIsLoginJump = intent.getBooleanExtra("isLogin", false);
        // A missing or empty index falls back to the social tab.
        mIndex = TextUtils.isEmpty(mIndex) ? INDEX_SOCIAL : mIndex;
        // The user is known here, on each start and after a login jump; the popup chain waits for it.
        StartupPopupManager.getInstance().setUserReady(LoginManager.getUser().isLogin());
        // Popups apply only when landing on the social tab. On the first run a logged-in user gets
        // the full popup chain and a guest only the welfare check; later intents show popups again
        // only after a login jump with a logged-in user.
        if (TextUtils.equals(INDEX_SOCIAL, mIndex)) {
            if (!isInitUiView) {
                if (LoginManager.getUser().isLogin()) {
                    StartupPopupManager.getInstance().showPopups();
                } else {
                    StartupPopupManager.getInstance().checkWelfare();
                }
            } else {
                if (mIsLoginJump && LoginManager.getUser().isLogin()) {
                    //切换至社区判断底部弹窗
                    StartupPopupManager.getInstance().showPopups();
                }
            }
        }
        isInitUiView = true;
        //刷新UI显示的widget
        selectItemFragment(mIndex);
        Logger.d("TAG-------------", LoginManager.getUser().getUserId());
        // The RELXI tab is inserted at position 2 or removed according to the cached per-token
        // flag; this runs after selectItemFragment, so the tab list is rebuilt after the selection
        // is made.
        if (AppSpCache.isRelxiDerailEnabled(LoginManager.getUser().getToken())) {
            List<TabBottomBean> list = BottomTabManager.getInstance().insertTab(INDEX_RELXI, 2);
            mTabAdapter.setTabs(list);
            mTabAdapter.notifyDataSetChange();
        } else {
            List<TabBottomBean> list = BottomTabManager.getInstance().removeTab(INDEX_RELXI);
            mTabAdapter.setTabs(list);
            mTabAdapter.notifyDataSetChange();
        }
    }

    /**
     * Selects a tab from code; unlike a tab tap, it runs no login check and no double-tap
     * tracking.
     */
    public void selectItemFragment(String index) {
        onItemClick(index, mMsgTab);
        setBottomTabColor(!StringHelper.isSame(INDEX_RELXI, index));
        mMsgTab = null;
    }

    private void setBottomTabColor(boolean isBlack) {
        if (isBlack) {
            mTabView.setBackgroundColor(getResources().getColor(R.color.color_theme));
        } else {
            mTabView.setBackgroundColor(getResources().getColor(R.color.coreui_black));
        }
    }

    public void onItemClick(String index, String msgTab) {
        // mIndex is assigned before branching, so choosing tools also records tools as the current
        // index, and refreshAcRedPackage reads the new value.
        mIndex = index;
        // Tools never becomes a page: it opens a dialog of its child tabs, or does nothing when it
        // has none. Any other key re-checks the red package, loads the fragment into fl_all and
        // publishes the key for the tab highlight.
        if (INDEX_TOOLS.equals(index)) {
            List<TabBottomBean> subTabs = BottomTabManager.getInstance().getChildrenOf(INDEX_TOOLS);
            if (null == subTabs || subTabs.size() <= 0) return;
            new MainSubTabDialog(this, subTabs).show();
        } else {
            refreshAcRedPackage(mGeneralActivityConfig);
            loadFragment(R.id.fl_all, mFragmentFactory.getFragment(index, msgTab), index);
            mNameEvent.setValue(index);
        }
    }

    @Override
    public void refreshAcRedPackage(GeneralActivityConfigVo generalConfig) {
        // A dead activity returns at once, so the stored config is not replaced.
        if (!ActivityUtils.isActivityAlive(this)) return;
        mGeneralActivityConfig = generalConfig;
        // Off the social tab the floating layer and icon are hidden while the config stays stored,
        // so switching back to social shows them again without a new config.
        if (TextUtils.isEmpty(mIndex) || !INDEX_SOCIAL.equals(mIndex)) {
            if (mFragmentFactory.getCurrentFragment() != null) {
                //只有首页首页才显示活动浮窗红包
                mFragmentFactory.getCurrentFragment().setFloatingVisible(false);
            }
            mIvRedPackage.setVisibility(View.GONE);
            return;
        }
        // On the social tab the icon shows only when the config enables the floating layer; Glide
        // shows the bundled home_red_package image while loading and on failure.
        if (mGeneralActivityConfig != null && mGeneralActivityConfig.getShow_floating_layer()) {
            if (mFragmentFactory.getCurrentFragment() != null) {
                mFragmentFactory.getCurrentFragment().setFloatingVisible(true);
            }
            mIvRedPackage.setVisibility(View.VISIBLE);
            Glide.with(this).load(mGeneralActivityConfig.getFloating_layer_pic_url())
                    .error(R.mipmap.home_red_package).placeholder(R.mipmap.home_red_package).into(mIvRedPackage);
        } else {
            //只有首页首页才显示活动浮窗红包
            if (!TextUtils.isEmpty(mIndex) && INDEX_SOCIAL.equals(mIndex) && mFragmentFactory.getCurrentFragment() != null) {
                mFragmentFactory.getCurrentFragment().setFloatingVisible(false);
            }
            mIvRedPackage.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter request is sent only once a config has been received.
     */
    private void clickRedPackage() {
        if (mGeneralActivityConfig == null) {
            return;
        }
        mPresenter.requestRedEnvelope();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(INTENT, intent);
        // Push tags are updated on every new intent.
        mPresenter.updatePushTags();
        // The new intent replaces the old one before handling, because the push helper and
        // initUiView both read getIntent.
        setIntent(intent);
        if (PushHelper.getInstance().handleNotificationIntent(this, getIntent())) {
            // push notification activity created.
        } else {
            initUiView();
            Logger.d(INTENT, "no pushJump");
        }

        // A redPackage extra starts the rain with dialogFlag false; an openTask extra set to true
        // opens the main task popup.
        if (intent.hasExtra("redPackage")) {
            HomeRedPackageEntity entity = intent.getParcelableExtra("redPackage");
            startRedPackage(false, entity);
        }
        if (intent.hasExtra("openTask") && intent.getBooleanExtra("openTask", false)) {
            StartupPopupManager.getInstance().showMainTask(false, null);
        }
    }

    @Override
    public void startRedPackage(boolean dialogFlag, HomeRedPackageEntity homeRedPackageEntity) {
        // Returns quietly for a dead activity, a null entity or an empty style picture URL.
        if (!ActivityUtils.isActivityAlive(this)) return;

        if (null == homeRedPackageEntity || TextUtils.isEmpty(homeRedPackageEntity.style_pic_url))
            return;

        // The loading indicator stays up until the style bitmap loads or fails.
        showLoading();
        Glide.with(this).asBitmap().load(homeRedPackageEntity.style_pic_url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        hideLoading();
                        if (!ActivityUtils.isActivityAlive(MainActivity.this)) return;
                        // The envelope picture is preloaded into Glide's disk cache while the rain
                        // plays; the result dialog loads the same URL.
                        Glide.with(MainActivity.this).load(homeRedPackageEntity.red_envelope_pic_url)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();

                        mRlPackets.setVisibility(View.VISIBLE);
                        mPacketsLayout.setVisibility(View.VISIBLE);
                        // The rain is drawn from the style bitmap, and its completion callback
                        // hides the overlay.
                        mPacketsLayout.startRain(bitmap, () -> onRedPackageRainFinished(homeRedPackageEntity));
                    }

                    private void onRedPackageRainFinished(HomeRedPackageEntity entity) {
                        if (!ActivityUtils.isActivityAlive(MainActivity.this)) return;

                        mRlPackets.setVisibility(View.GONE);
                        mPacketsLayout.setVisibility(View.GONE);

                        // A coin_amount of exactly "0" ends without a dialog; any other value,
                        // null included, shows the result dialog.
                        if (!"0".equals(entity.coin_amount)) {
                            new RedPackageRainDialog(MainActivity.this, entity.red_envelope_pic_url, entity.coin_amount).show();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsVisible = true;
        // The registration listener is replaced on each resume, with the old instance removed
        // before the new one is added.
        PushHelper.getInstance().removeRegistrationListener(mRegisterListener);
        mRegisterListener = new RegisterListener();
        PushHelper.getInstance().addRegistrationListener(mRegisterListener);
        // Age certification runs on resume only for a logged-in user whose stored
        // verificationSwitch equals 1; a missing value counts as 0.
        boolean isOpenVerificationSwitch = PrefsProvider.getInstance("catAgeCertity").getInt("verificationSwitch", 0) == 1;
        if (LoginManager.getUser().isLogin() && isOpenVerificationSwitch) {
            AgeCertifyUtils.checkAgeCertify(this, null);
        }
    }

    /**
     * Passes each push registration id the helper reports to the presenter for upload.
     */
    class RegisterListener implements QueryListener {

        @Override
        public void onResult(String id) {
            mPresenter.uploadRegisterId(id);
        }
    }

    RegisterListener mRegisterListener;

    @OnClick(R.id.iv_red_package)
    public void onRedPackage(View view) {
        // Fast repeat taps are dropped. A guest tap records a failed trigger event and starts
        // login instead of requesting the envelope.
        if (ClickThrottle.isFastClick()) return;

        if (LoginManager.getUser().isLogin()) {
            clickRedPackage();
        } else {
            SensorsAnalytics.eventBuilder()
                    .put(EventKeys.BottomTab.triggerResult, "失败")
                    .put(EventKeys.BottomTab.failDetail, "未登录").track2(EventKeys.BottomTab.timeHongbaoRaidTrigger);
            LoginManager.getUser().login();
        }
    }

    private void doubleHomeClick() {
        if (mFragmentFactory.getCurrentFragment() != null) {
            mFragmentFactory.getCurrentFragment().handleDoubleClick();
        }
    }

    @Override
    public void onBackPressed() {
        // When ClickThrottle reports a fast click within 1500 ms, the whole app exits; any other
        // press only shows the toast.
        if (ClickThrottle.isFastClick(1500)) {
            ActivityTracker.exitApp();
        } else {
            ToastUtils.showShort(getString(R.string.main_again_click_exit));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsVisible = false;
    }


    @Override
    public void onDestroy() {
        // The push listener, popups and subscriptions are released before super.onDestroy, and the
        // fragment factory and login listener after it.
        PushHelper.getInstance().removeRegistrationListener(mRegisterListener);
        StartupPopupManager.getInstance().release();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        mFragmentFactory.release();
        LoginManager.getInstance().removeListener(mSmokeGifListener);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Covers the case where pushJump handed the launch intent to the push helper and
        // initUiView never ran.
        if (!isInitUiView) {
            initUiView();
            Logger.d();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mJPluginPlatformInterface.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mJPluginPlatformInterface.onStop(this);
    }

    /**
     * Hides the tab bar and its divider when foreground is reported while the UI is initialized
     * and the activity is visible, and shows them again on background once the UI is initialized.
     */
    private LifecycleListener mSmokeGifListener = new LifecycleListener() {
        @Override
        public void onForeground() {
            if (isInitUiView && mIsVisible) {
                mViewLine.setVisibility(View.GONE);
                mTabView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBackground() {
            if (isInitUiView) {
                mViewLine.setVisibility(View.VISIBLE);
                mTabView.setVisibility(View.VISIBLE);
            }
        }
    };
}
