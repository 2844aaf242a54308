/*
 * Runs the device screen, which switches between a searching layout with a list of found devices
 * and a connected layout with the lock and level icons and a four-page usage chart. It drives that
 * switch from BleConnectionManager connection callbacks, device data callbacks, login events and
 * calls from the presenter through the IView contract. When the presenter calls showSmokeGif, most
 * views are hidden behind a SmokeGifView overlay and every lifecycle listener gets onForeground;
 * when the overlay turns GONE the views come back and the listeners get onBackground. Interaction
 * data that arrives outside this mode is held in smokeInteractBean and shown at the next
 * showSmokeGif. The unbind flows chain confirm dialogs into a phone-check dialog or a picture
 * post, and the picture comes back through onActivityResult with request code 188.
 */
package com.zenvelix.relxi.ui.relxi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnovan.coreui.ui.dialog.EDialog;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.LoginEvent;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.BleSmokeEntity;
import com.zenvelix.relxi.data.SmokeGifEntity;
import com.zenvelix.relxi.data.SmokeInteractBean;
import com.zenvelix.relxi.data.SmokeInteractDetailBean;
import com.zenvelix.relxi.dialog.BleConfirmDialog;
import com.zenvelix.relxi.dialog.BleDeviceMacTipDialog;
import com.zenvelix.relxi.dialog.BleInitiativeUnbindDeviceDialog;
import com.zenvelix.relxi.dialog.BleStatusDialog;
import com.zenvelix.relxi.dialog.BleUnbindApplyDialog;
import com.zenvelix.relxi.dialog.BleUnbindVerifyPhoneDialog;
import com.zenvelix.relxi.dialog.BleUnbindWithPictureDialog;
import com.zenvelix.relxi.dialog.SignMoodDialog;
import com.zenvelix.relxi.dialog.SmokeRewardDialog;
import com.zenvelix.relxi.ui.smokechart.SmokeChartFragment;
import com.zenvelix.relxi.widget.SmokeGifView;
import com.zenvelix.relxi.widget.WrapContentHeightViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.AppConfig;
import unnamed.AppSpCache;
import unnamed.BaseTimedFragment;
import unnamed.BleConnectionManager;
import unnamed.BleSupport;
import unnamed.ClickThrottle;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.EventKeys;
import unnamed.FontManager;
import unnamed.GlideImageEngine;
import unnamed.LifecycleListener;
import unnamed.LocationManager2;
import unnamed.LocationUtils;
import unnamed.LoginManager;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.RouteNavigator;
import unnamed.SensorsAnalytics;
import unnamed.SmokeChartPagerAdapter;
import unnamed.SmokeDataListener;
import unnamed.StateListener;
import unnamed.ViewImageLoader;

public class RelxiFragment extends BaseTimedFragment<RelxiPresenter>
        implements RelxiContract.IView {
    /**
     * ButterKnife binds the fields below by resource id, so they must stay non-private. They are
     * only usable once the view is bound, which initViews and the other callbacks rely on.
     */
    @BindView(2131427795)
    ConstraintLayout mRgGroup;
    @BindView(2131427626)
    ImageView mIvSwitch;
    @BindView(2131427591)
    ImageView mIvBluetoothConnect;
    @BindView(2131428036)
    TextView mTvSearchSignal;
    @BindView(2131427670)
    LinearLayout mLlytPermanentReminder;
    @BindView(2131427672)
    LinearLayout mLlytSearchTitleRemark2;
    @BindView(2131427869)
    NestedScrollView mSlLayout;
    @BindView(2131427785)
    RadioButton mRbDay;
    @BindView(2131427786)
    RadioButton mRbMonth;
    @BindView(2131427787)
    RadioButton mRbWeek;
    @BindView(2131427784)
    RadioButton mRbAll;
    @BindView(2131427664)
    LinearLayout mLlytBluetoothLayout;
    @BindView(2131428070)
    TextView mTvUnderstandRelx2;
    @BindView(2131427963)
    TextView mTvBluetoothName;
    @BindView(2131427964)
    TextView mTvBluetoothRemove;
    @BindView(2131427624)
    ImageView mIvSearchTag;
    @BindView(2131428038)
    TextView mTvSearchTitle;
    @BindView(2131427962)
    TextView mTvBluetoothConnect;
    @BindView(2131427651)
    LinearLayout linSearchTile;
    @BindView(2131427789)
    RecyclerView mRecycleSearchBluetooth;
    @BindView(2131427593)
    ImageView mIvCircleAnimition;
    @BindView(2131427606)
    ImageView mIvElectric;
    @BindView(2131428112)
    WrapContentHeightViewPager mVpChart;
    @BindView(2131428042)
    TextView tvSkinGo;
    @BindView(2131427590)
    ImageView mIvBg;
    @BindView(2131427671)
    LinearLayout mLlytSearchBluetoothListLayout;
    @BindView(2131427465)
    ConstraintLayout mClLayoutSearch;
    @BindView(2131427806)
    RelativeLayout mRlLayout;
    @BindView(2131427804)
    RelativeLayout mRlLayoutConnect;
    @BindView(2131427807)
    RelativeLayout rlHead;
    @BindView(2131428043)
    TextView mTvSmokeNumber;
    @BindView(2131428048)
    TextView mTvSmokeTitle;
    @BindView(2131427556)
    Group mGroupSearch;
    @BindView(2131427666)
    RelativeLayout mLlytCircleLayout;
    @BindView(2131428064)
    TextView mTvTips1;
    @BindView(2131428021)
    TextView mTvPermanentReminder;
    @BindView(2131427866)
    SmokeGifView smokeGifView;
    @BindView(2131428101)
    View viewIndicator;
    /**
     * Item clicks index presenter.getDevices() by adapter position, so the adapter's rows and that
     * list must stay in the same order.
     */
    private RelxiSearchDeviceAdapter searchDeviceAdapter;
    /**
     * Stays null until initChartPager runs inside initViews, so setSearching and
     * showBluetoothDevices must not be called before that.
     */
    private List<SmokeChartFragment> chartFragments;
    /**
     * True while a reminder set by showBluetoothName is within its five-minute window.
     * updatePermanentReminder reads it to decide whether the reminder comes back after smoke mode
     * ends.
     */
    private boolean mPrivateReminderIsShowing = false;
    /**
     * Holds the login-event subscription from initData. onDestroyView clears it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds an interaction that arrived while smoke mode was off. showSmokeInteract sets it to
     * null after use, so it is shown once, and showEmptyState drops it.
     */
    private SmokeInteractBean smokeInteractBean;
    /**
     * 蓝牙连接状态监听
     */
    private StateListener bleConnectionListener = new StateListener() {
        @Override
        public void notifyState(boolean connected) {
            // mMacAddress is only set by a tap in the search list, so a disconnect checks history
            // only after the user has picked a device.
            if (!connected && !TextUtils.isEmpty(mMacAddress)) {
                presenter.checkBleHistory(mMacAddress);
            }
        }

        @Override
        public void notifyStateMessage(boolean connected, String message) {
            // Messages that come with connected true are ignored. Otherwise the spinner is hidden
            // and the message is shown as a toast.
            if (connected) {
                return;
            }
            hideLoading();
            ToastUtils.showShort(message);
        }

        @Override
        public void notifyResult(boolean isDisconnected) {
            // A result with isDisconnected false and a picked address opens confirm dialog type 1.
            // Confirming stops the scan, shows loading and connects to the same address with false
            // as the second argument.
            if (!isDisconnected && !TextUtils.isEmpty(mMacAddress)) {
                hideLoading();
                // The new dialog is stored in the shared connectConfirmDialog field, and the
                // confirm callback dismisses whatever that field holds when it is tapped.
                connectConfirmDialog = new BleConfirmDialog(getActivity(),
                        1, new BleConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int type) {
                        if (presenter != null) {
                            presenter.stopScan();
                        }
                        connectConfirmDialog.dismiss();
                        showLoading();
                        SensorsAnalytics.eventBuilder().track2(EventKeys.DeviceBluetooth.deviceConfirm);
                        BleConnectionManager.getInstance().connect(mMacAddress, false);
                    }
                });
                connectConfirmDialog.showPopupWindow(mClLayoutSearch);
            }
        }

        @Override
        public void notifyResultMessage(boolean connected, String macId) {
            // bindDevice, with the cached location address, runs only when connected is false. The
            // connected layout is shown in both cases.
            if (!connected) {
                // 上传服务器绑定
                hideLoading();
                presenter.bindDevice(macId, LocationManager2.getInstance().getCachedAddress());
            }
            showConnectedState();
        }

        @Override
        public void notifyFailure(boolean connected, String message) {
            hideLoading();
            // A user with no bound MAC gets a retry toast and stays on the current layout. A user
            // with a bound MAC gets the disconnected look from finishPage.
            if (TextUtils.isEmpty(LoginManager.getUserInfo().getBindMac())) {
                ToastUtils.showShort("连接失败，请晃动烟杆重试");
                return;
            }
            finishPage();
        }
    };
    /**
     * 烟杆状态监听
     */
    private SmokeDataListener bleStatusListener = new SmokeDataListener() {
        @Override
        public void onPowerChanged(int power) {
            // Power and switch values both go to updateSwitchIcon, where 1 shows the switch_off
            // image and any other value shows the unlock image.
            updateSwitchIcon(power);
        }

        @Override
        public void onSwitchChanged(int sw) {
            updateSwitchIcon(sw);
        }

        @Override
        public void onModeChanged(String tempGear, String puffGear) {
            // Only the temperature gear drives the level icon; the puff gear is ignored.
            updateElectricIcon(tempGear);
        }

        @Override
        public void onSmokeStarted() {
        }

        @Override
        public void onSmokeStopped() {
        }

        @Override
        public void onReset() {

        }
    };
    /**
     * Toggled by setRefreshing. While it is false, showSmokeGif returns early, so the status and
     * unbind dialogs keep smoke mode from starting while they are open.
     */
    private boolean interactEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.relxi_fragment_relxi;
    }

    /**
     * Order matters: the chart pager must exist before selectChartTab(0) touches mVpChart and the
     * radio buttons.
     */
    @Override
    public void initViews() {
        initSearchDeviceList();
        smokeGifView.setOnVisibleListener(new SmokeGifView.OnVisibleChangeListener() {
            @Override
            public void onVisibleChange(int visibility) {
                // The visibility callback can fire after the fragment is detached, and then the
                // views must not be touched.
                if (!isAdded()) {
                    return;
                }
                // GONE is the only visibility that ends smoke mode, and it mirrors the
                // onForeground loop in showSmokeGif. Null listeners are skipped.
                if (visibility == View.GONE) {
                    setSmokeMode(false);

                    List<LifecycleListener> listeners = LoginManager.getLifecycleHub().getListeners();
                    for (LifecycleListener listener : listeners) {
                        if (listener == null) {
                            continue;
                        }
                        listener.onBackground();
                    }
                }
            }
        });
        initChartPager();
        setTipsContent();
        // The guide opens when this user's AppSpCache flag is not set. The search-list click tests
        // the same flag.
        if (!AppSpCache.isRelxiDerailEnabled(LoginManager.getUserInfo().getUserId())) {
            LoginManager.getRouter().openRelxiGuide();
        }
        selectChartTab(0);

        presenter.refreshSkin();
    }

    /**
     * Registers both BLE listeners and the login subscription that onDestroyView later releases,
     * then may prompt for GPS.
     */
    @Override
    public void initData() {
        //蓝牙监听
        BleConnectionManager.getInstance().addConnectListener(bleConnectionListener);
        BleConnectionManager.getInstance().getDataManager().setListener(bleStatusListener);
        //事件监听
        AppEventManager.getInstance().subscribeLoginEvent(new Consumer<LoginEvent>() {
                    @Override
                    public void accept(LoginEvent loginEvent) throws Exception {
                        // Only events of type 1 act here: chart searching is turned off and the
                        // layout is rebuilt from the bound MAC.
                        if (loginEvent.mType == 1) {
                            setSearching(false);
                            refreshBleState();
                        }
                    }
                }
        ).addTo(compositeDisposable);
        showGpsRequestDialog();
    }

    /**
     * Picks the layout from two facts. No bound MAC shows the searching layout; a bound MAC that
     * is connected shows the connected layout; a bound MAC that is not connected gets finishPage's
     * disconnected look.
     */
    private void refreshBleState() {
        if (TextUtils.isEmpty(LoginManager.getUserInfo().getBindMac())) {
            showSearchingState();
        } else {
            if (BleConnectionManager.getInstance().isConnected()) {
                showConnectedState();
            } else {
                finishPage();
            }
        }
    }

    /**
     * The prompt only appears when BLE is supported, GPS is off and the host activity is alive.
     * Cancel does nothing, confirm opens the system location settings, and the result is not
     * checked again here.
     */
    private void showGpsRequestDialog() {
        if (BleSupport.isBleSupported()) {
            //检查gps是否开启
            if (!LocationUtils.isGpsEnabled()) {
                if (!ActivityUtils.isActivityAlive(getActivity())) {
                    return;
                }
                EDialog.Builder builder = new EDialog.Builder(getActivity());
                builder.setDialogStyle(EDialog.DialogStyle.IOS_DIALOG_STYLE)
                        .setTitle("")
                        .setContent(R.string.relxi_request_gps)
                        .setConfirmText(R.string.relxi_confirm)
                        .setCancelText(R.string.relxi_cancle)
                        .setCancelListener(new EDialog.OnClickListener() {
                            @Override
                            public void onClick(Object obj) {
                            }
                        })
                        .setConfirmListener(new EDialog.OnClickListener() {
                            @Override
                            public void onClick(Object obj) {
                                LocationUtils.openLocationSettings();
                            }
                        });
                EDialog eDialog = new EDialog(getActivity(), builder);
                eDialog.show();
            }
        }
    }

    void initSearchDeviceList() {
        // The adapter wraps the presenter's device list, which showSmokeNumber and hideSearchList
        // later refresh.
        searchDeviceAdapter = new RelxiSearchDeviceAdapter(presenter.getDevices());
        mRecycleSearchBluetooth.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleSearchBluetooth.setAdapter(searchDeviceAdapter);
        searchDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //连接该地址
                mMacAddress = presenter.getDevices().get(position).macAddress;
                // The MAC is always stored, but loading shows and the connection check, whose
                // callbacks hide it, starts only when this user's AppSpCache flag is set.
                if (AppSpCache.isRelxiDerailEnabled(LoginManager.getUserInfo().getUserId())) {
                    showLoading();
                    BleConnectionManager.getInstance().checkConnectState(mMacAddress, false);
                }
            }
        });
    }

    /**
     * Scrolls to the top and swaps to the search title and search section, hiding the header and
     * the connected section, then resets the search icon to its disconnected image.
     */
    void showSearchingState() {
        // 到达顶部
        mSlLayout.scrollTo(0, 0);
        // 搜索标题
        linSearchTile.setVisibility(View.VISIBLE);
        rlHead.setVisibility(View.GONE);
        // 搜索
        mClLayoutSearch.setVisibility(View.VISIBLE);
        mRlLayoutConnect.setVisibility(View.GONE);

        // 搜索动画ui
        mGroupSearch.setVisibility(View.VISIBLE);
        mTvSearchTitle.setText(getString(R.string.relxi_looking_for_device));
        ViewImageLoader.buildRequest(mIvSearchTag)
                .loadResourceCircle(R.mipmap.relxi_bluetooth_connect_false, 0);

    }

    /**
     * Inverse of showSearchingState, plus device details. The level icon is updated only for a
     * non-empty mode, and an active device passes 1, so it shows the switch_off image.
     * selectChartTab re-syncs the radio buttons with the pager page that is already selected.
     */
    @Override
    public void showConnectedState() {
        // 到达顶部
        mSlLayout.scrollTo(0, 0);
        rlHead.setVisibility(View.VISIBLE);
        // 隐藏搜索标题
        linSearchTile.setVisibility(View.GONE);
        // 搜索ui
        mClLayoutSearch.setVisibility(View.GONE);
        mRlLayoutConnect.setVisibility(View.VISIBLE);

        mIvElectric.setVisibility(View.VISIBLE);
        mIvBluetoothConnect.setImageResource(R.mipmap.relxi_bluetooth_connect_true);
        mTvBluetoothConnect.setVisibility(View.GONE);
        // The isEmpty check also keeps a null mode away from updateElectricIcon's String switch.
        if (!TextUtils.isEmpty(BleConnectionManager.getInstance().getDataManager().getMode())) {
            updateElectricIcon(BleConnectionManager.getInstance().getDataManager().getMode());
        }
        updateSwitchIcon(BleConnectionManager.getInstance().getDataManager().isActive() ? 1 : 0);
        selectChartTab(mVpChart.getCurrentItem());

        //设备蓝牙名称
        showCurrentDeviceName();
    }

    /**
     * The label is built from the first five characters of the connected address with colons
     * removed: "12:34:56:78:9A:BC" becomes "12:34", then "1234".
     */
    private void showCurrentDeviceName() {
        String name = BleConnectionManager.getInstance().getConnectedAddress();
        String finalName = "";
        if (name != null && name.length() > 5) {
            finalName = name.substring(0, 5).replaceAll(":", "");
        }
        // Addresses of five characters or fewer give an empty name, and then the previous label is
        // left as it is.
        if (!TextUtils.isEmpty(finalName)) {
            String deviceName = getString(R.string.relxi_current_device_name_head, finalName);
            mTvBluetoothName.setText(deviceName);
        }
    }

    /**
     * Shows the connected section in a disconnected look: disconnected icon, no level icon, the
     * connect text visible and the switch icon forced to 1. The header and the search title are
     * not touched.
     */
    @Override
    public void finishPage() {

        mClLayoutSearch.setVisibility(View.GONE);
        mRlLayoutConnect.setVisibility(View.VISIBLE);

        mIvBluetoothConnect.setImageResource(R.mipmap.relxi_bluetooth_connect_false);

        mIvElectric.setVisibility(View.GONE);
        mTvBluetoothConnect.setVisibility(View.VISIBLE);

        updateSwitchIcon(1);
    }

    @Override
    public void showErrorMessage(String message) {
        // The message goes into the smoke-number text, using the typeface from FontManager, and
        // also into the gif view's time field.
        mTvSmokeNumber.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        mTvSmokeNumber.setText(message);
        smokeGifView.setSmokeTime(message);
    }

    @Override
    public void showSmokeGif(SmokeGifEntity data) {
        // Returns when the fragment is inactive or a dialog has turned off interactEnabled. A held
        // interaction then stays held.
        if (this.isInactive() || !interactEnabled) {
            //不展示抽烟页面
            return;
        }

        // A held interaction is filled in before smoke mode starts, so the overlay opens with its
        // data.
        if (smokeInteractBean != null) {
            //取出一条数据进行展示
            showSmokeInteract(smokeInteractBean);
        }
        //抽烟动画显示
        mSlLayout.scrollTo(0, 0);

        // Smoke mode hides the normal views and locks scrolling before the animation starts.
        setSmokeMode(true);
        smokeGifView.showAnim();

        List<LifecycleListener> listeners = LoginManager.getLifecycleHub().getListeners();
        for (LifecycleListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onForeground();
        }
    }

    @Override
    public void showGifDetail(SmokeGifEntity entity) {
        // Only stops the overlay's animation; the entity is not read.
        smokeGifView.stopAnim();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops device data listening. Showing tries a reconnect to a bound but
        // disconnected MAC, with true as the second argument, and turns chart searching on when
        // connected but not listening.
        if (hidden) {
            BleConnectionManager.getInstance().getDataManager().setListening(false);
        } else {
            String macAddress = LoginManager.getUserInfo().getBindMac();
            if (!TextUtils.isEmpty(macAddress) && !BleConnectionManager.getInstance().isConnected()) {
                BleConnectionManager.getInstance().checkConnectState(macAddress, true);
            }
            if (BleConnectionManager.getInstance().isConnected() && !BleConnectionManager.getInstance().getDataManager().isListening()) {
                setSearching(true);
            }

            presenter.refreshSkin();
        }
    }

    @Override
    public void showBluetoothDevices(List<BleSmokeEntity> bluetoothSmokeEntities) {
        // Every chart page gets the same list and filters it by its own period.
        for (SmokeChartFragment fragment : chartFragments) {
            fragment.setSmokeData(bluetoothSmokeEntities);
        }
    }

    @Override
    public void showInteract(SmokeInteractBean bean) {
        // Outside smoke mode the bean is held for the next showSmokeGif. Inside it, the bean is
        // shown at once and anything held is dropped.
        if (!smokeModeActive) {
            //非抽烟模式状态，不展示
            smokeInteractBean = bean;
        } else {
            smokeInteractBean = null;
            showSmokeInteract(bean);
        }
    }

    private void showSmokeInteract(SmokeInteractBean bean) {
        // Forces the overlay visible and fills it from the bean: the count with the taste name,
        // red-packet tips only when an activity exists, and the post section only when a post
        // exists.
        smokeGifView.setVisibility(View.VISIBLE);
        //本次抽烟数量
        smokeGifView.setTitleTips(String.valueOf(bean.getCount()), presenter.getTasteName());
        //活动数据
        if (bean.getActivity() != null) {
            smokeGifView.setRedPackageTips(bean.getActivity().getSummary());
        } else {
            smokeGifView.hideRedPackageTips();
        }
        //贴文数据
        if (bean.getPost() != null) {
            smokeGifView.setTips(bean.getPost().getContent());
            // The user picture and name are set only for a non-empty picture URL. Otherwise what
            // the overlay showed before is left unchanged.
            if (!TextUtils.isEmpty(bean.getPost().getUpic())) {
                smokeGifView.setUserPicAndName(bean.getPost().getUpic(), bean.getPost().getUname());
            }
            smokeGifView.setPraiseCount(bean.getPost().getGiveNum(), bean.getPost().isAtten());
        } else {
            smokeGifView.hideUserPicAndName();
            smokeGifView.hidePostLayout();
        }

        //交互行为点击事件,赞
        smokeGifView.setOnViewClickListener(new SmokeGifView.OnViewClickListener() {
            @Override
            public void onPraiseClick() {
                presenter.toggleLike();
            }

            @Override
            public void onMarkClick() {
                // Tracks the taste name with the mood event, then opens the mood dialog for the
                // presenter's taste code and name.
                SensorsAnalytics.eventBuilder()
                        .addProperty("lingdian_flavor", presenter.getTasteName())
                        .track2("lingdian_emotion");
                SignMoodDialog dialog = new SignMoodDialog(getActivity(), presenter.getTasteCode(), presenter.getTasteName());
                dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setMoodDialogShowing(false);
                    }
                });
                dialog.showPopupWindow();
                setMoodDialogShowing(true);
            }

            @Override
            public void onRedPackageClick() {
                SensorsAnalytics.eventBuilder()
                        .addProperty("lingdian_flavor", presenter.getTasteName())
                        .track2("lingdian_hongbao");
                presenter.rewardInteraction();
            }
        });

        // Cleared even when the bean came in as a parameter, so no held copy can be shown a second
        // time.
        smokeInteractBean = null;
    }

    /**
     * 弹出领取红包成功弹框
     *
     * @param detail 红包详情
     */
    @Override
    public void showInteractDetail(SmokeInteractDetailBean detail) {
        // Builds the reward dialog from the detail's picture URL and coin amount and shows it
        // without an anchor view.
        SmokeRewardDialog smokeRewardDialog = new SmokeRewardDialog(getActivity(), detail.reward_pic_url, detail.reward_coin_amount);
        smokeRewardDialog.showPopupWindow();
    }

    @Override
    public void showEmptyState() {
        // Drops a held interaction so the next smoke animation opens without old data.
        smokeInteractBean = null;
    }

    /**
     * 刷新抽烟页面的点赞状态
     *
     * @param bean 贴文数据
     */
    @Override
    public void showInteractDetailPage(SmokeInteractBean bean) {
        // Calls bean.getPost() without a null check, so callers must pass a bean that has a post.
        smokeGifView.setPraiseCount(bean.getPost().getGiveNum(), bean.getPost().isAtten());
    }

    @Override
    public void setSearching(boolean searching) {
        // Passes the flag to every chart page as setPresenterVisible. Null entries are skipped.
        for (SmokeChartFragment fragment : chartFragments) {
            if (fragment == null) {
                continue;
            }
            fragment.setPresenterVisible(searching);
        }
    }


    @Override
    public void setTabIndex(int tabIndex) {
        // The int is used directly as the ARGB color of the smoke-number text.
        mTvSmokeNumber.setTextColor(tabIndex);
    }

    @Override
    public View getPageView() {
        // The connected section is what the presenter gets as the page view.
        return this.mRlLayoutConnect;
    }

    @Override
    public void setRefreshing(boolean enable) {
        // Used as a gate: dialogs opened from the connect icon and the remove button pass false
        // while showing and true on dismiss.
        interactEnabled = enable;
    }

    /**
     * Read by showInteract and showBluetoothName to decide whether to defer.
     */
    private boolean smokeModeActive = false;
    private void setSmokeMode(boolean enable) {
        //隐藏其他view，只有在抽烟的时候使用
        smokeModeActive = enable;
        if (!isAdded()) {
            return;
        }
        mIvSwitch.setVisibility(enable ? View.GONE : View.VISIBLE);
        mIvBluetoothConnect.setVisibility(enable ? View.GONE : View.VISIBLE);
        mIvElectric.setVisibility(enable ? View.GONE : View.VISIBLE);
        rlHead.setVisibility(enable ? View.GONE : View.VISIBLE);
        updatePermanentReminder(enable);

        mRgGroup.setVisibility(enable ? View.GONE : View.VISIBLE);
        mVpChart.setVisibility(enable ? View.GONE : View.VISIBLE);
        mLlytBluetoothLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
        // A new touch listener is installed on every call. Returning enable makes the scroll view
        // consume every touch during smoke mode and pass touches through otherwise.
        mSlLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return enable;
            }
        });
        // The overlay's visibility is always the opposite of the normal views set above.
        smokeGifView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Smoke mode always hides the reminder. Leaving it shows the reminder again only while its
     * five-minute window is still open.
     */
    private void updatePermanentReminder(boolean enable) {
        //抽烟模式下隐藏常驻提示
        if (enable) {
            mLlytPermanentReminder.setVisibility(View.GONE);
        } else {
            if (mPrivateReminderIsShowing) {
                mLlytPermanentReminder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The five-minute timer for the current reminder. It is disposed when a new name arrives and
     * in onDestroyView.
     */
    private Disposable disposable;
    @Override
    public void showBluetoothName(String bluetoothName) {
        // Empty names are ignored and leave any running reminder and timer unchanged.
        if (TextUtils.isEmpty(bluetoothName)) {
            return;
        }

        // Disposing the old timer makes a new name restart the five minutes instead of being
        // hidden early by the old one.
        if (disposable != null) {
            disposable.dispose();
        }

        mPrivateReminderIsShowing = true;
        // In smoke mode only the flag and text are set, and updatePermanentReminder shows the
        // reminder when smoke mode ends.
        if (!smokeModeActive) {
            mLlytPermanentReminder.setVisibility(View.VISIBLE);
        }
        mTvPermanentReminder.setText(bluetoothName);
        //持续展示5分钟
        disposable = Observable.timer(5L, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   mPrivateReminderIsShowing = false;
                                   mLlytPermanentReminder.setVisibility(View.GONE);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mPrivateReminderIsShowing = false;
                                   mLlytPermanentReminder.setVisibility(View.GONE);
                               }
                           }
                );
    }

    /**
     * 设置统计时间段，默认展示一天
     */
    private void initChartPager() {
        // Pages are made with arguments 1 to 4 in the same order as the day, week, month and all
        // tabs that selectChartTab maps to positions 0 to 3.
        chartFragments = new ArrayList<>();
        chartFragments.add(SmokeChartFragment.newInstance(1));
        chartFragments.add(SmokeChartFragment.newInstance(2));
        chartFragments.add(SmokeChartFragment.newInstance(3));
        chartFragments.add(SmokeChartFragment.newInstance(4));
        SmokeChartPagerAdapter chartPagerAdapter = new SmokeChartPagerAdapter(getChildFragmentManager(), chartFragments);
        mVpChart.setAdapter(chartPagerAdapter);
        //4个页面全部保留
        mVpChart.setOffscreenPageLimit(chartFragments.size());
        mVpChart.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons and the indicator in step with swipes.
                selectChartTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears all four buttons, then checks the one for the position and moves the indicator under
     * it. A position outside 0 to 3 leaves every button unchecked and the indicator where it was.
     */
    private void selectChartTab(int position) {
        mRbDay.setChecked(false);
        mRbWeek.setChecked(false);
        mRbMonth.setChecked(false);
        mRbAll.setChecked(false);
        if (position == 0) {
            mRbDay.setChecked(true);
            moveIndicatorTo(mRbDay);
        } else if (1 == position) {
            mRbWeek.setChecked(true);
            moveIndicatorTo(mRbWeek);
        } else if (2 == position) {
            mRbMonth.setChecked(true);
            moveIndicatorTo(mRbMonth);
        } else if (3 == position) {
            mRbAll.setChecked(true);
            moveIndicatorTo(mRbAll);
        }
        // Asks the pager for a new layout pass after the tab change.
        mVpChart.requestLayout();
    }

    /**
     * An x of 0 is taken to mean the view is not laid out yet. A one-shot global-layout listener
     * removes itself and retries after the next pass, while the translation below still runs at
     * once with the current x.
     */
    private void moveIndicatorTo(final View v) {
        if (v == null) {
            return;
        }
        // 尚未布局时，等布局完成后再移动指示器
        if (v.getX() == 0) {
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    moveIndicatorTo(v);
                }
            });
        }
        if (viewIndicator != null) {
            viewIndicator.setTranslationX(v.getX());
        }
    }

    /**
     * Only 1 maps to the switch_off image; every other value, including 0, shows the unlock image.
     */
    private void updateSwitchIcon(int sw) {
        mIvSwitch.setImageResource(sw == 1 ? R.mipmap.relxi_switch_off : R.mipmap.relxi_unlock);
    }

    /**
     * Maps "00" to "04" to four icons, with "00" and "01" sharing the first. Any other string
     * leaves the icon unchanged. level must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private void updateElectricIcon(String level) {
        int type = -1;
        switch (level) {
            case "00":
                type = 0;
                break;
            case "01":
                type = 1;
                break;
            case "02":
                type = 2;
                break;
            case "03":
                type = 3;
                break;
            case "04":
                type = 4;
                break;
        }
        switch (type) {
            case -1:
                break;
            case 0:
            case 1:
                mIvElectric.setImageResource(R.mipmap.relxi_ico_electric1);
                break;
            case 2:
                mIvElectric.setImageResource(R.mipmap.relxi_ico_electric2);
                break;
            case 3:
                mIvElectric.setImageResource(R.mipmap.relxi_ico_electric3);
                break;
            case 4:
                mIvElectric.setImageResource(R.mipmap.relxi_ico_electric4);
                break;
        }
    }

    /**
     * 设置提示文字
     */
    private void setTipsContent() {
        // Appends the tip text and an image, then attaches a click span that opens the MAC tip
        // dialog anchored on the search section.
        SpanUtils.with(mTvTips1)
                .append(getString(R.string.relxi_signal_tips1))
                .appendImage(R.mipmap.relxi_bg_relx_user_remark2, 2)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Fast repeat clicks are throttled but still reported to the auto-track
                        // helper, so both paths track the click.
                        if (ClickThrottle.isFastClick()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            return;
                        }
                        BleDeviceMacTipDialog dialog = new BleDeviceMacTipDialog(getActivity());
                        dialog.showPopupWindow(mClLayoutSearch);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                })
                .create();
    }

    @OnClick({2131428036})
    public void onMTvSearchSignalClicked() {
        // Tracks the event, then opens the configured directions page with an empty title.
        SensorsAnalytics.eventBuilder().track2(EventKeys.DeviceBluetooth.learnDeviceBluetooth);
        LoginManager.getRouter().openWebPage("", AppConfig.directionsUrl);
    }

    /**
     * 显示锁的对话框
     */
    @OnClick(2131427626)
    public void onMIvSwitchClicked() {

        // Throttled, then the presenter decides which lock dialog to show.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        SensorsAnalytics.eventBuilder().track2(EventKeys.DeviceBluetooth.childLockConfirm);
        presenter.showBluetoothLockDialog();
    }

    @OnClick(2131427591)
    public void onMIvBluetoothConnectClicked() {
        if (ClickThrottle.isFastClick()) return;

        // Acts only when connected and the address is known. The label uses the same
        // five-character, colon-stripped rule as showCurrentDeviceName.
        if (BleConnectionManager.getInstance().isConnected() &&
                !TextUtils.isEmpty(BleConnectionManager.getInstance().getConnectedAddress())) {
            // 获取蓝牙名称
            String address = BleConnectionManager.getInstance().getConnectedAddress();
            String bluetoothName = "";
            if (address.length() > 5) {
                bluetoothName = address.substring(0, 5).replaceAll(":", "");
            }
            BleStatusDialog dialog = new BleStatusDialog(getActivity());
            dialog.setDeviceMsg(getString(R.string.relxi_current_device_name_head, bluetoothName));
            dialog.showPopupWindow(mRlLayoutConnect);
            // Smoke mode is blocked while the status dialog is open and allowed again on dismiss.
            setRefreshing(false);
            dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setRefreshing(true);
                }
            });
        }
    }

    @OnClick({2131427785})
    public void onMRbDayClicked() {
        // The tab is selected at once, and the pager's onPageSelected then repeats the same
        // selection for position 0.
        selectChartTab(0);
        mVpChart.setCurrentItem(0);
    }

    @OnClick({2131427787})
    public void onMRbWeekClicked() {
        // Position 1 is the week page, to match the order set in initChartPager.
        selectChartTab(1);
        mVpChart.setCurrentItem(1);
    }

    @OnClick({2131427786})
    public void onMRbMonthClicked() {
        // Position 2 is the month page.
        selectChartTab(2);
        mVpChart.setCurrentItem(2);
    }

    @OnClick({2131427784})
    public void onMRbAllClicked() {
        // Position 3 is the all-time page.
        selectChartTab(3);
        mVpChart.setCurrentItem(3);
    }

    /**
     * 跳转皮肤
     */
    @OnClick({2131428042})
    public void onSkinGoClicked() {
        // Opens the skin page, then tracks the event.
        RouteNavigator.openSkinPage();
        SensorsAnalytics.eventBuilder()
                .track2("relx_i_cloth");
    }

    /**
     * 弹出设备说明网页链接
     */
    @OnClick({2131428070})
    public void onMTvUnderstandRelx2Clicked() {
        // Throttled, then opens a fixed web page with a fixed title.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        SensorsAnalytics.eventBuilder().track2(EventKeys.DeviceBluetooth.bubbleDeviceClick);
        LoginManager.getRouter().openWebPage("了解 Vaporo i","https://app.vendor.example/device-learning?type=1");
    }

    /**
     * 发起设备解绑，点击后弹出解绑弹窗
     */
    @OnClick({2131427964})
    public void onMTvBluetoothRemoveClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // The device is removed only when the user confirms inside the dialog. Smoke mode is
        // blocked while the dialog is open, and the click is also tracked.
        BleInitiativeUnbindDeviceDialog dialog = new BleInitiativeUnbindDeviceDialog(getActivity());
        dialog.setOnInitiativeUnbindListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeDevice();
                SensorsAnalytics.eventBuilder().track2(EventKeys.DeviceBluetooth.bluetoothRevise);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.showPopupWindow(mRlLayoutConnect);
        setRefreshing(false);
        dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setRefreshing(true);
            }
        });
    }

    @Override
    public void showSmokeNumber(int position) {
        // Redraws only the row at the given position of the search list.
        searchDeviceAdapter.notifyItemChanged(position);
    }

    @Override
    public void hideSearchList() {
        // Redraws the whole search list, for example after the presenter's device list changed
        // size.
        searchDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by confirm dialogs of types 1, 2 and 3. Each confirm callback dismisses whatever this
     * field holds at tap time.
     */
    private BleConfirmDialog connectConfirmDialog;

    @Override
    public void showUnbindVerifyDialog() {
        // Type 2 confirm leads to the phone-check unbind dialog for mMacAddress, the address last
        // picked in the search list.
        connectConfirmDialog = new BleConfirmDialog(getActivity(),
                2, new BleConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int type) {
                connectConfirmDialog.dismiss();
                //显示解绑弹框
                unbindVerifyPhoneDialog = new BleUnbindVerifyPhoneDialog(getActivity(),
                        mMacAddress, new BleUnbindVerifyPhoneDialog.OnUnbindListener() {
                    @Override
                    public void onUnbindSuccess() {
                        if (unbindVerifyPhoneDialog != null) {
                            unbindVerifyPhoneDialog.dismiss();
                        }
                        // These settings go onto ToastUtils' shared default maker rather than onto
                        // this one toast.
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.getDefaultMaker().setBgColor(Color.parseColor("#F3FFFD"));
                        ToastUtils.getDefaultMaker().setTextColor(Color.parseColor("#000000"));
                        ToastUtils.showShort(getString(R.string.relxi_bound_unbind_hint_suc));
                    }
                });
                unbindVerifyPhoneDialog.showPopupWindow(mClLayoutSearch);
            }
        });
        connectConfirmDialog.showPopupWindow(mClLayoutSearch);
    }

    private BleUnbindVerifyPhoneDialog unbindVerifyPhoneDialog;
    private BleUnbindWithPictureDialog unbindWithPictureDialog;
    /**
     * Set by onActivityResult, cleared by picture action 1 and sent by action 2. It can be null
     * when publishing.
     */
    private LocalMedia selectedMedia;
    /**
     * Set only by a search-list tap. The connection listener and the phone-check unbind dialog
     * read it.
     */
    private String mMacAddress;

    /**
     * 弹出发布带图评论弹框
     */
    @Override
    public void showToast(final String macId) {
        // Shows confirm dialog type 3, and confirming opens the picture dialog. Action 0 opens the
        // gallery, 1 drops the chosen picture, and 2 publishes for macId with the cached address
        // and the current picture.
        connectConfirmDialog = new BleConfirmDialog(getActivity(),
                3, new BleConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int type) {
                connectConfirmDialog.dismiss();
                unbindWithPictureDialog = new BleUnbindWithPictureDialog(getActivity(),
                        new BleUnbindWithPictureDialog.PictureActionListener() {
                            @Override
                            public void onAction(int type) {
                                if (type == 0) {
                                    openPictureSelector();
                                } else if (1 == type) {
                                    selectedMedia = null;
                                } else if (2 == type) {
                                    // 发送评论
                                    presenter.publishPost(macId,
                                            LocationManager2.getInstance().getCachedAddress(), selectedMedia);
                                }
                            }
                        });
                unbindWithPictureDialog.showPopupWindow(mClLayoutSearch);
            }
        });
        connectConfirmDialog.showPopupWindow(mClLayoutSearch);
    }

    @Override
    public void showNetworkError() {
        // Assumes the picture dialog from showToast was opened, because unbindWithPictureDialog is
        // used without a null check.
        unbindWithPictureDialog.dismiss();
        BleUnbindApplyDialog bleUnbindApplyDialog = new BleUnbindApplyDialog(getActivity());
        bleUnbindApplyDialog.showPopupWindow();
    }

    @Override
    public void hideNetworkError() {
        // Goes back to the searching layout.
        showSearchingState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes both BLE listeners so callbacks stop touching this fragment's views.
        BleConnectionManager.getInstance().removeConnectListener(
                bleConnectionListener);
        BleConnectionManager.getInstance().getDataManager().setListener(null);
        try {
            if (compositeDisposable != null) {
                // clear disposes the login subscription but keeps the container usable for a later
                // subscription. Any exception is logged and swallowed.
                compositeDisposable.clear();
            }
            if (disposable != null) {
                disposable.dispose();
            }
        } catch (Exception e) {
            Logger.d("mCompositeDisposable 异常");
        }
    }

    /**
     * Opens the gallery for exactly one compressed image, with the camera allowed. Request code
     * 188 must match the check in onActivityResult.
     */
    private void openPictureSelector() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .loadImageEngine(GlideImageEngine.getInstance())// 图片加载引擎
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步压缩
                .videoMaxSecond(100000)// 显示多少秒以内的视频or音频也可适用 int
                .isDragFrame(false)// 是否可拖动裁剪框
                .forResult(188);
    }

    private void setMoodDialogShowing(boolean v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188 is handled. The first item is taken, which
        // relies on the one-image minimum set in openPictureSelector.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);

            selectedMedia = (LocalMedia) mediaList.get(0);
            // The picked picture is handed to the picture dialog, so it must have been opened from
            // showToast before the gallery ran.
            if (selectedMedia != null) {
                unbindWithPictureDialog.setLocalMedia(selectedMedia);
            }
        }
    }

    public void resetPage() {
    }
}
