/*
 * Shows the user's "mine" profile page and fills it from presenter callbacks. `onResume` and
 * `onHiddenChanged` ask the presenter to load profile data, and the results come back through the
 * `MineView` methods (`showDetailInfo`, `showUserInfo`, `setSwitchStates`, `showEmptyState`,
 * `refreshView`). The banner binds entries from the presenter's banner list, either from the model
 * XBanner passes or by position. Logout and login events from `AppEventManager` reset the page and
 * register a push-registration listener whose shared `isLogin` flag picks which presenter upload
 * runs. Most click handlers drop rapid repeat taps, check login, send an analytics event and then
 * navigate.
 */
package com.zenvelix.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.LoginEvent;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.constants.MineConstants;
import com.zenvelix.mine.data.entity.BannerEntity;
import com.zenvelix.mine.data.entity.MinePopEntity;
import com.zenvelix.mine.dialog.MinePopupDialog;
import com.stx.xhb.xbanner.XBanner;

import unnamed.ViewImageLoader;
import unnamed.PushHelper;
import unnamed.QueryListener;
import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.BaseTimedFragment;
import com.blankj.utilcode.util.ActivityUtils;
import unnamed.GlideUtils;
import unnamed.NumberFormatUtils;
import unnamed.ClickThrottle;
import unnamed.RouterUtils;
import unnamed.AgeCertifyUtils;
import unnamed.LoginChecker;
import unnamed.MineRouter;
import unnamed.UserPrefs;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class MineFragment extends BaseTimedFragment<MinePresenter> implements MineContract.MineView {
    /**
     * Holds the login-event subscription made in `subscribeLoginEvents`; `onDestroy` disposes it
     * so login events stop calling into this fragment after it is destroyed.
     */
    CompositeDisposable loginSubscription = new CompositeDisposable();
    /**
     * A single listener instance is reused for every login event, and `handleLoginEvent`
     * overwrites its `isLogin` flag before each registration, so `onResult` acts on whatever the
     * latest event set.
     */
    LoginStateListener loginListener = new LoginStateListener();

    @BindView(R2.id.mTvLabelContent)
    TextView mTvLabelContent;
    @BindView(R2.id.mTvFollowNumber)
    TextView mTvFollowNumber;
    @BindView(R2.id.banner)
    XBanner mBanner;
    @BindView(R2.id.mIvAgeVerifyPoint)
    View mIvAgeVerifyPoint;
    @BindView(R2.id.mLayoutAgeVerify)
    LinearLayout mLayoutAgeVerify;
    @BindView(R2.id.mTvAgeCertifyNot)
    TextView mTvAgeCertifyNot;
    @BindView(R2.id.mTvLevel)
    TextView mTvLevel;
    @BindView(R2.id.mTvMedal)
    TextView mTvMedal;
    @BindView(R2.id.mLayoutLevel)
    LinearLayout mLayoutLevel;
    @BindView(R2.id.mLayoutMedal)
    LinearLayout mLayoutMedal;
    @BindView(R2.id.mTvTasteCard)
    TextView mTvTasteCard;
    @BindView(R2.id.mLayoutTasteCard)
    LinearLayout mLayoutTasteCard;
    @BindView(R2.id.mTvFansNumber)
    TextView mTvFansNumber;
    @BindView(R2.id.mTvFansTitle)
    TextView mTvFansTitle;
    @BindView(R2.id.mLayoutFans)
    LinearLayout mLayoutFans;
    @BindView(R2.id.mTvFollowTitle)
    TextView mTvFollowTitle;
    @BindView(R2.id.mLayoutFollow)
    LinearLayout mLayoutFollow;
    @BindView(R2.id.mTvContentQuantity)
    TextView mTvContentQuantity;
    @BindView(R2.id.mIvAppSettingPoint)
    View mIvAppSettingPoint;
    @BindView(R2.id.mTvEdit)
    TextView mTvEdit;
    @BindView(R2.id.mIvLabel)
    ImageView mIvLabel;
    @BindView(R2.id.mLayoutAppSetting)
    LinearLayout mLayoutAppSetting;
    @BindView(R2.id.mIvCustomerServicePoint)
    View mIvCustomerServicePoint;
    @BindView(R2.id.mLayoutCustomerService)
    LinearLayout mLayoutCustomerService;
    @BindView(R2.id.mIvCollectPoint)
    View mIvCollectPoint;
    @BindView(R2.id.mLayoutCollect)
    LinearLayout mLayoutCollect;
    @BindView(R2.id.mLayoutContent)
    LinearLayout mLayoutContent;
    @BindView(R2.id.mLayoutSubscribe)
    LinearLayout mLayoutSubscribe;
    @BindView(R2.id.mIvSubscribePoint)
    View mIvSubscribePoint;
    @BindView(R2.id.mIvContentPoint)
    View mIvContentPoint;
    @BindView(R2.id.mIvIcon)
    CircleImageView mIvIcon;
    @BindView(R2.id.mTvName)
    TextView mTvName;
    @BindView(R2.id.mIvWelfare)
    ImageView mIvWelfare;
    /**
     * Placeholder for the logged-out state; `setLoading` gives it the opposite visibility of the
     * logged-in widgets, and tapping it opens the login home.
     */
    @BindView(R2.id.mTvEmptyView)
    ConstraintLayout mLayoutNoLogin;
    @BindView(R2.id.mViewDivider)
    View mViewDivider;

    @Override
    public void initEventListeners() {
        subscribeLoginEvents();
    }

    @Override
    public void initView() {
        // The settings dot reflects `HAS_NEW_VERSION` as read when the view is built; INVISIBLE
        // rather than GONE keeps the row layout the same either way.
        if (MineConstants.HAS_NEW_VERSION) {
            mIvAppSettingPoint.setVisibility(View.VISIBLE);
        } else {
            mIvAppSettingPoint.setVisibility(View.INVISIBLE);
        }
        updateWelfareVisibility();
        initBanner();

        // The popup is only requested for a logged-in user, and the presenter's result is shown
        // through `refreshView`.
        if (UserPrefs.isLogin()){
            presenter.loadPopup();
        }

    }

    /**
     * 更新福利显示状态
     */
    private void updateWelfareVisibility() {
        // The badge needs both conditions, e.g. a new user who has already received the welfare
        // gets GONE, as does any user who is not new.
        if (LoginManager.getAccountService().isNewUser() && !LoginManager.getAccountService().hasReceivedWelfare()) {
            mIvWelfare.setVisibility(View.VISIBLE);
        } else {
            mIvWelfare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in other screens; welfare visibility is
        // rechecked because claiming it elsewhere can change the result.
        presenter.loadMineData();
        updateWelfareVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with show/hide does not pass through `onResume`, so data is reloaded
        // here when it becomes visible again, while the welfare badge is refreshed on both hide
        // and show.
        if (!hidden) {
            presenter.loadMineData();
        }
        updateWelfareVisibility();
    }

    private void initBanner() {
        initBannerClickListener();
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Stops before touching Glide when the host activity is no longer alive, since
                // Glide will not start a load for a destroyed activity.
                if (!ActivityUtils.isActivityAlive(getActivity())) return;
                BannerEntity bannerEntity = null;
                if (model instanceof BannerEntity) {
                    bannerEntity = (BannerEntity) model;
                } else {
                    // Fallback when XBanner passes a model that is not a `BannerEntity`: the entry
                    // is looked up by position, and the bounds check leaves it null (no image
                    // loaded) when, say, position is 3 but the list holds 3 entries.
                    if (position < presenter.getBannerList().size()) {
                        bannerEntity = presenter.getBannerList().get(position);
                    }
                }
                if (null != bannerEntity) {
                    String url = bannerEntity.getImageUrl();
                    // `R.id.imageView` lives in `mine_item_card`, the item layout passed to
                    // `setBannerData` in `showEmptyState`.
                    ImageView imageView = view.findViewById(R.id.imageView);
                    Glide.with(getActivity()).load(url).into(imageView);
                }
            }
        });
    }


    private void initBannerClickListener() {
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Repeated fast taps are dropped before anything is resolved or tracked.
                if (ClickThrottle.isFastClick()) return;
                BannerEntity bannerEntity = null;
                if (model instanceof BannerEntity) {
                    bannerEntity = (BannerEntity) model;
                } else {
                    // Same by-position fallback and bounds check as in `loadBanner`, so a click
                    // and the image it shows resolve to the same entry.
                    if (position < presenter.getBannerList().size()) {
                        bannerEntity = presenter.getBannerList().get(position);
                    }
                }
                if (null != bannerEntity) {
                    RouterUtils.navigate(bannerEntity.getLink_address());
                }
                // This analytics event sits outside the null check, so it is sent even when no
                // entry resolves and no navigation happens.
                SensorsAnalytics.eventBuilder().track2("my_page_banner");
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_mine;
    }

    @Override
    public void setSwitchStates(boolean isVisibleAgeVerify, boolean isShowVerifyPoint) {
        // The age-verify row and the "not certified" hint are controlled separately: the first
        // flag shows or removes the row, the second shows the dot and hint inside it.
        setAgeVerifyLayoutVisible(isVisibleAgeVerify);
        // INVISIBLE keeps the hint's and dot's space so the row does not shift when they toggle.
        mTvAgeCertifyNot.setVisibility(isShowVerifyPoint ? View.VISIBLE : View.INVISIBLE);
        mIvAgeVerifyPoint.setVisibility(isShowVerifyPoint ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showDetailInfo(String labelIcon, String nickname, String level, String labelUrl, String label, String medalCount) {
        // `TextUtils.isEmpty` treats null as empty, so a null or empty avatar URL falls back to
        // the default avatar resource.
        if (!TextUtils.isEmpty(labelIcon)) {
            GlideUtils.loadImageWithPlaceholder(labelIcon, mIvIcon, R.mipmap.common_icon_default_avatar);
        } else {
            mIvIcon.setImageResource(R.mipmap.common_icon_default_avatar);
        }
        mTvName.setText(nickname);
        mTvLevel.setText(level);
        // The label image and label text appear together only for a non-empty `labelUrl`;
        // otherwise the label text is not updated, just hidden.
        if (!TextUtils.isEmpty(labelUrl)) {
            mIvLabel.setVisibility(View.VISIBLE);
            mTvLabelContent.setVisibility(View.VISIBLE);
            ViewImageLoader.buildRequest(mIvLabel)
                    .loadUrlPlaceholder(labelUrl, 0);
            mTvLabelContent.setText(label);
        } else {
            mIvLabel.setVisibility(View.INVISIBLE);
            mTvLabelContent.setVisibility(View.INVISIBLE);
        }
        // `medalCount` is concatenated as given, e.g. "3" becomes 勋章3枚.
        String content = "勋章" + medalCount + "枚";
        mTvMedal.setText(content);
    }


    private void setAgeVerifyLayoutVisible(boolean isVisibleAgeVerify) {
        // The divider follows the age-verify row, and GONE removes both from the layout rather
        // than leaving blank space.
        mLayoutAgeVerify.setVisibility(isVisibleAgeVerify ? View.VISIBLE : View.GONE);
        mViewDivider.setVisibility(isVisibleAgeVerify ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setLoading(boolean isLogin) {
        // The argument is the login state: true shows the profile widgets and hides the logged-out
        // placeholder, false does the reverse.
        mTvName.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mIvIcon.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mTvLabelContent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mIvLabel.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        mLayoutNoLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mTvContentQuantity.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // The "not certified" hint additionally requires that age certification is still pending.
        mTvAgeCertifyNot.setVisibility(
                isLogin && !AgeCertifyUtils.isAgeCertified() ? View.VISIBLE : View.GONE);
        mLayoutLevel.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mLayoutMedal.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // The taste card row is hidden whatever the login state.
        mLayoutTasteCard.setVisibility(View.GONE);
        mLayoutFans.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mLayoutFollow.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mTvEdit.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // A logged-in user gets the welfare entry from updateWelfareVisibility.
        if (isLogin) {
            updateWelfareVisibility();
        } else {
            mIvWelfare.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfo(String userFollowNum, String fanNum, String personalWriteNum) {
        // Follow and fan counts go through `formatCount`, while the content count is shown as
        // passed in.
        mTvFollowNumber.setText(NumberFormatUtils.formatCount(userFollowNum));
        mTvFansNumber.setText(NumberFormatUtils.formatCount(fanNum));
        mTvContentQuantity.setText(personalWriteNum);
    }

    @Override
    public void showEmptyState() {
        // The banner is shown only with at least one entry, and autoplay is enabled only when
        // there are two or more, so a single entry stays still.
        if (presenter.getBannerList().size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setAutoPlayAble(presenter.getBannerList().size() > 1);
            mBanner.setIsClipChildrenMode(false);
            mBanner.setBannerData(R.layout.mine_item_card, presenter.getBannerList());
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.mTvName)
    public void onMTvNameClicked() {
        if (ClickThrottle.isFastClick()) return;
        // The profile page opens only when `checkLoginOrRedirect` returns true; the name, avatar
        // and edit handlers share this same path.
        if (LoginChecker.checkLoginOrRedirect(getActivity()))
            MineRouter.openUserInfo(getActivity());
    }

    @OnClick(R2.id.mIvIcon)
    public void onMIvIconClicked() {
        if (ClickThrottle.isFastClick()) return;
        if (LoginChecker.checkLoginOrRedirect(getActivity()))
            MineRouter.openUserInfo(getActivity());
    }

    @OnClick(R2.id.mTvEdit)
    public void onMTvEditClicked() {
        if (ClickThrottle.isFastClick()) return;
        if (LoginChecker.checkLoginOrRedirect(getActivity()))
            MineRouter.openUserInfo(getActivity());
    }

    @OnClick(R2.id.mIvWelfare)
    public void onMIvWelfareClicked() {
        if (ClickThrottle.isFastClick()) return;
        // The welfare page opens only after the login check, but the click is tracked in either
        // case.
        if (LoginChecker.checkLoginOrRedirect(getActivity())) {
            LoginManager.getWebService().openNewUserWelfare(false);
        }
        SensorsAnalytics.eventBuilder().track2("my_page_new_user_welfare");
    }

    @OnClick(R2.id.mLayoutContent)
    public void onMLlytContentClicked() {
        if (ClickThrottle.isFastClick()) return;
        if (LoginChecker.checkLoginOrRedirect(getActivity())) {
            SensorsAnalytics.eventBuilder()
                    .put("function_detail", "我的内容")
                    .track2("my_page_function_click");
            LoginManager.getCommunityService().openMyContent();
        }
    }

    @OnClick(R2.id.mLayoutCollect)
    public void onMLlytCollectClicked() {
        if (ClickThrottle.isFastClick()) return;
        if (LoginChecker.checkLoginOrRedirect(getActivity())) {
            SensorsAnalytics.eventBuilder()
                    .put("function_detail", "收藏和点赞")
                    .track2("my_page_function_click");
            LoginManager.getCommunityService().openCollectAndLike();
        }
    }

    @OnClick(R2.id.mLayoutSubscribe)
    public void onMLlytSubscribeClicked() {
        if (ClickThrottle.isFastClick()) return;
        if (LoginChecker.checkLoginOrRedirect(getActivity())) {
            // Subscribe sends two analytics events, a tag-like event and the shared function-click
            // event, before opening the subscription list.
            SensorsAnalytics.eventBuilder().track2("tag_like_home");
            SensorsAnalytics.eventBuilder()
                    .put("function_detail", "我的订阅")
                    .track2("my_page_function_click");
            LoginManager.getCommunityService().openMySubscription();
        }
    }

    @OnClick(R2.id.mLayoutAuthor)
    public void onMLlytAuthorClicked() {
        if (ClickThrottle.isFastClick()) return;
        if (LoginChecker.checkLoginOrRedirect(getActivity())) {
            SensorsAnalytics.eventBuilder()
                    .put("function_detail", "优质创作者")
                    .track2("my_page_function_click");
            RouterUtils.navigate(LoginManager.getWebService().getAuthorPageUrl());
        }
    }

    @OnClick(R2.id.mLayoutCustomerService)
    public void onMLlytCustomerServiceClicked() {
        if (ClickThrottle.isFastClick()) return;
        // Apart from the tap throttle, the only action here is the analytics event, sent after the
        // login check.
        if (LoginChecker.checkLoginOrRedirect(getActivity())) {
            SensorsAnalytics.eventBuilder()
                    .put("function_detail", "联系客服")
                    .track2("my_page_function_click");
        }
    }

    @OnClick(R2.id.mLayoutAppSetting)
    public void onMLlytAppSettingClicked() {
        if (ClickThrottle.isFastClick()) return;
        // App settings opens without a login check, so it works from the logged-out page as well.
        SensorsAnalytics.eventBuilder()
                .put("function_detail", "应用设置")
                .track2("my_page_function_click");
        MineRouter.openAppSetting(getActivity());
    }


    @Override
    public void refreshView() {
        MinePopEntity popEntity = presenter.getPopEntity();
        // A null popup entity means there is nothing to show, so no dialog and no exposure event.
        if (null == popEntity) {
            return;
        }
        // `popEntity` is captured by the click listener, so a tap opens that entity's URL and
        // tracks its name even if the presenter's value changes later.
        MinePopupDialog dialog = new MinePopupDialog(getActivity(), popEntity.getImg(), new MinePopupDialog.PictureClickListener() {
            @Override
            public void onPictureClick() {
                RouterUtils.openUrl(getActivity(), popEntity.getUrl());
                SensorsAnalytics.eventBuilder().put("my_page_window_name", popEntity.getName()).track2("my_page_window_click");
            }
        });
        dialog.showDialog();

        // The exposure event is sent right after `showDialog`, once per `refreshView` call that
        // has a popup entity.
        SensorsAnalytics.eventBuilder()
                .put("my_page_window_name", popEntity.getName())
                .track2("my_page_window_baoguang");
    }

    @OnClick(R2.id.mLayoutMedal)
    public void onMLayoutMedalClicked() {
        if (ClickThrottle.isFastClick()) return;
        // The medal page opens without a login check, using the route held by the presenter.
        LoginManager.getWebService().openWebPage("", presenter.getMedalRoute());
        SensorsAnalytics.eventBuilder()
                .track2("user_medal_click");
    }

    private void subscribeLoginEvents() {
        // The returned disposable is added to `loginSubscription` so `onDestroy` can cancel it.
        AppEventManager.getInstance()
                .subscribeLoginEvent(new Consumer<LoginEvent>() {
                    @Override
                    public void accept(LoginEvent loginEvent) throws Exception {
                        handleLoginEvent(loginEvent);
                    }
                })
                .addTo(loginSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loginSubscription) {
            loginSubscription.dispose();
        }
    }

    /**
     * Callback for the push registration ID; `isLogin` is set by `handleLoginEvent` just before
     * this listener is registered.
     */
    class LoginStateListener implements QueryListener {
        boolean isLogin;

        public void setLoggedIn(boolean isLogin) {
            this.isLogin = isLogin;
        }

        @Override
        public void onResult(String registerId) {
            // A logged-in state uploads through `uploadPushRegisterId`, a logged-out state through
            // `uploadRegisterId`.
            if (isLogin) {
                presenter.uploadPushRegisterId(registerId);
            } else {
                presenter.uploadRegisterId(registerId);
            }
        }
    }

    private void handleLoginEvent(LoginEvent loginEvent) throws Exception {
        // 16: logged out, 1: logged in
        if (16 == loginEvent.mType) {
            // Logout clears stored login info and then rebuilds the logged-out page: widgets
            // hidden, counts reset to "0", and the content count emptied.
            UserPrefs.clearLoginInfo();
            setLoading(false);
            // Passing true shows the verify dot and hint, while whether the row itself appears
            // depends on `isVerificationEnabled`.
            setSwitchStates(AgeCertifyUtils.isVerificationEnabled(), true);
            showUserInfo("0", "0", "");
            // Marks the presenter's banner as not loaded after logout.
            presenter.setBannerLoaded(false);

            loginListener.setLoggedIn(false);
            // The same listener object is registered on every login event, after its flag has been
            // set for this event.
            PushHelper.getInstance().addRegistrationListener(loginListener);
        } else if (1 == loginEvent.mType) {
            loginListener.setLoggedIn(true);
            PushHelper.getInstance().addRegistrationListener(loginListener);
            // On login, push tags are cleared through the presenter after the listener is
            // registered.
            presenter.clearPushTags();
        }
    }

    @OnClick(R2.id.mLayoutFollow)
    public void onMLayoutFollowClicked() {
        if (ClickThrottle.isFastClick()) return;
        SensorsAnalytics.eventBuilder()
                .track2("my_page_pickup_click");
        // The follow and fans entries share `openFansList` and differ only in the first argument:
        // "1" here, "2" in the fans handler, both with the user ID from `UserPrefs.getId2()`.
        MineRouter.openFansList("1", UserPrefs.getId2());
    }

    @OnClick(R2.id.mLayoutFans)
    public void onMLayoutFansClicked() {
        if (ClickThrottle.isFastClick()) return;
        SensorsAnalytics.eventBuilder()
                .track2("my_page_fans_click");
        MineRouter.openFansList("2", UserPrefs.getId2());
    }

    @OnClick(R2.id.mTvEmptyView)
    public void onViewClicked() {
        // This opens the login home directly, with no tap throttle.
        MineRouter.openLoginHome();
    }

    @Override
    public void initStatusBar() {
        // White status bar with dark icons; `fitsSystemWindows` keeps the page content below the
        // status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.coreui_white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick(R2.id.mLayoutTasteCard)
    public void onMLayoutTasteCardClicked() {
    }

}
