/*
 * Settings screen that shows or hides account actions by login state, flags a new version, keeps a
 * derail-switch label in sync, and routes each row's click to another page. Every click handler
 * first returns early when ClickThrottle.isFastClick() reports a rapid repeat. Logout runs as a
 * chain: the logout row opens a confirm dialog, the dialog calls the presenter's logoutAccount,
 * and the presenter calls back logout() here, which posts app events and finishes the screen. The
 * derail subscription made in initView lives in mCompositeDisposable until onDestroy disposes it.
 */
package com.zenvelix.mine.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.DerailEvent;
import com.zenvelix.common.event.LoginEvent;
import com.zenvelix.mine.R;
import com.zenvelix.mine.constants.MineConstants;
import com.zenvelix.mine.dialog.ConfirmDialog;

import unnamed.PushHelper;
import unnamed.LoginManager;
import unnamed.AppConfig;
import unnamed.AppSpCache;
import unnamed.ClickThrottle;
import unnamed.LoginChecker;
import unnamed.MineRouter;
import unnamed.UserPrefs;
import unnamed.BleConnectionManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 设置
 */
public class AppSettingActivity extends BusinessMvpActivity<AppSettingPresenter> implements AppSettingContract.View2 {


    @BindView(R.id.layout_log_off)
    LinearLayout mLayoutLogOff;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.tv_app_setting_new)
    TextView mTvAppSettingNew;
    @BindView(R.id.tv_open_relxi_derail)
    TextView mTvOpenRelxiDerail;
    @BindView(R.id.llyt_push)
    LinearLayout mLinPush;
    /**
     * Holds the DerailEvent subscription from initView; disposing it in onDestroy stops the
     * callback from writing to mTvOpenRelxiDerail after the screen is destroyed.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_app_setting;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.mine_color_FFFFFF)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        // Login state is read once here, so logout and log-off stay hidden for a guest and are not
        // re-evaluated if the state changes while the screen is open.
        if (UserPrefs.isLogin()) {
            mTvLogout.setVisibility(View.VISIBLE);
            mTvLogout.setVisibility(View.VISIBLE);
            mLayoutLogOff.setVisibility(View.VISIBLE);
        } else {
            mTvLogout.setVisibility(View.GONE);
            mLayoutLogOff.setVisibility(View.GONE);
        }
        if (MineConstants.HAS_NEW_VERSION) {
            mTvAppSettingNew.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space reserved in the layout.
            mTvAppSettingNew.setVisibility(View.INVISIBLE);
        }
        // The label reads the per-user setting keyed by UserPrefs.getId2(); the subscriber below
        // repeats this exact read, so any DerailEvent, whatever its payload, just re-reads the
        // stored value.
        mTvOpenRelxiDerail.setText(AppSpCache.isRelxiDerailEnabled(UserPrefs.getId2()) ? "打开" : "关闭");
        // 监听Relxi出轨开关变化
        AppEventManager.getInstance().subscribeDerailEvent(new Consumer<DerailEvent>() {
            @Override
            public void accept(DerailEvent derailEvent) throws Exception {
                mTvOpenRelxiDerail.setText(AppSpCache.isRelxiDerailEnabled(UserPrefs.getId2()) ? "打开" : "关闭");
            }
        }).addTo(mCompositeDisposable);
    }


    @Override
    public void initListener() {

    }

    /**
     * 弹出退出登录确认弹窗
     */
    private void exitLogin() {
        // Nothing happens until the user confirms; the dialog's callback is the only path from
        // this screen to the presenter's logoutAccount.
        new ConfirmDialog(this, getString(R.string.mine_are_you_sure_exit))
                .setCallback(() -> {
                    mPresenter.logoutAccount();
                })
                .show();
    }

    @Override
    public void logout() {
        // Called by the presenter only after a successful logout response; it clears the push
        // helper's uploaded flag and posts a login event and a derail event before finishing the
        // screen.
        PushHelper.getInstance().setRegistrationIdUploaded(false);
        AppEventManager.getInstance().postLoginEvent(new LoginEvent(16));

        AppEventManager.getInstance().postDerailEvent(new DerailEvent(true));
        finish();
    }


    /**
     * 用户协议
     */
    @OnClick(R.id.llyt_user_protocol)
    public void onMLlytUserProtocolClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        LoginManager.getPageNavigator().openUserProtocol();
    }

    /**
     * 隐私协议
     */
    @OnClick(R.id.llyt_privacy_protocol)
    public void onMLlytPrivacyProtocolClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        LoginManager.getPageNavigator().openPrivacyProtocol();
    }

    /**
     * 系统版本
     */
    @OnClick(R.id.llyt_system_version)
    public void onMTvSystemVersionRightClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        MineRouter.openSystemVersion(this);
    }

    /**
     * 蓝牙设置
     */
    @OnClick(R.id.ll_ble_setting)
    public void onLlBleSettingClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The Bluetooth settings page opens only while BleConnectionManager reports a connection;
        // otherwise a short toast is shown instead.
        if (!BleConnectionManager.getInstance().isConnected()) {
            ToastUtils.showShort(R.string.mine_app_setting_ble_no_connect);
        } else {
            LoginManager.getPageNavigator().openBleSetting();
        }
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.tv_logout)
    public void onMTvLogoutClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        exitLogin();
    }

    /**
     * 注销账号
     */
    @OnClick(R.id.layout_log_off)
    public void onLayoutLogOffClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        MineRouter.openLogoffFirst();
    }

    @OnClick(R.id.llyt_push)
    public void onPushSwitchClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        MineRouter.openPushSettings(this);
    }

    /**
     * 打开Relxi出轨功能
     */
    @OnClick(R.id.llyt_relxi_open)
    public void onViewClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Product settings open only when checkLoginOrRedirect returns true; on false this handler
        // does nothing further.
        if (LoginChecker.checkLoginOrRedirect(this)) {
            MineRouter.openProductSettings();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
