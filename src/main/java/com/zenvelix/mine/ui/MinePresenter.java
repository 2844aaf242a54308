/*
 * Drives the mine screen. When the user is logged in, it first shows cached profile fields from
 * UserPrefs. It then sends the banner and user-detail requests together and zips them into one
 * MineEntity, which applyMineEntity writes back to UserPrefs and pushes to the view. Banners are
 * copied into bannerList only while bannerLoaded is false, so repeated loads keep the first banner
 * set until setBannerLoaded(false) is called. The popup request stores its body for getPopEntity,
 * and the push helpers upload registration ids and bind the alias and tags for the current user
 * id.
 */
package com.zenvelix.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.api.MineBannerApi;
import com.zenvelix.mine.data.api.MinePopApi;
import com.zenvelix.mine.data.api.UploadPushRegisterIdApi;
import com.zenvelix.mine.data.api.UploadRegisterIdApi;
import com.zenvelix.mine.data.api.UserSelectByIdApi;
import com.zenvelix.mine.data.entity.BannerEntity;
import com.zenvelix.mine.data.entity.MemberBean;
import com.zenvelix.mine.data.entity.MineEntity;
import com.zenvelix.mine.data.entity.MinePopEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ApiClient;
import unnamed.ListResponse;
import unnamed.ObjectResponse;
import unnamed.PushHelper;
import unnamed.StringHelper;
import unnamed.AgeCertifyUtils;
import unnamed.UserPrefs;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import unnamed.Logger;

/**
 * 我的页面Presenter
 */
public class MinePresenter extends BusinessPresenter<MineContract.MineView> implements MineContract.IPresenter {
    private static final String TAG = MinePresenter.class.getSimpleName();
    /**
     * Medal page route with the current user id appended as a query parameter; empty until user
     * details arrive or when the server sends no route.
     */
    private String medalRoute = "";
    /**
     * Handed to the view through getBannerList and only cleared and refilled in place, so a
     * reference the view holds keeps seeing current banners.
     */
    private List<BannerEntity> bannerList;
    /**
     * Last popup body from loadPopup; null until a successful response with a body arrives.
     */
    private MinePopEntity popEntity;
    /**
     * Once true, applyMineEntity leaves bannerList untouched on later loads.
     */
    private boolean bannerLoaded = false;

    public MinePresenter() {
        this.bannerList = new ArrayList<>();
        this.popEntity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * 是否已登录
     */
    public boolean isLoggedIn() {
        return UserPrefs.isLogin();
    }

    /**
     * 加载我的页面所需的全部数据
     * 轮播图 + 用户信息并发请求，合并后一次性渲染
     */
    public void loadMineData() {
        // The loading state follows login. The first switch is on when age certification is done
        // or in progress, and the second only for a logged-in user who is not yet certified.
        mView.setLoading(isLoggedIn());
        // 根据年龄认证状态控制开关显示
        mView.setSwitchStates(AgeCertifyUtils.isAgeCertified() || AgeCertifyUtils.isCertifying(), isLoggedIn() && !AgeCertifyUtils.isAgeCertified());

        // Without login nothing is requested; bannerList is emptied so banners from an earlier
        // session do not render in the empty state.
        if (!isLoggedIn()) {
            // 未登录时清空轮播图，不发起请求
            bannerList.clear();
            mView.showEmptyState();
            return;
        }

        // 立即用缓存数据展示基础用户信息
        mView.showDetailInfo(
                UserPrefs.getHeadImg2(), UserPrefs.getNickName2(),
                UserPrefs.getLevel2(), UserPrefs.getVerifiedIcon(),
                UserPrefs.getVerifiedDesc(), UserPrefs.getMedal()
        );

        // zip emits only after both requests have emitted. If either request errors, the whole
        // stream errors and the error callback toasts its message. Results are observed on the
        // main thread because applyMineEntity updates the view.
        Flowable.zip(
                ApiClient.request(
                        new MineBannerApi().build(),
                        mView.bindUntilDestroy()
                ),
                ApiClient.request(
                        new UserSelectByIdApi(UserPrefs.getId2()).build(),
                        mView.bindUntilDestroy()
                ),
                zipMineSource())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindUntilDestroy())
                .subscribe(
                        ((Consumer<MineEntity>) mineEntity -> {
                            applyMineEntity(mineEntity);
                        }),
                        (Throwable throwable) -> {
                            // Only a toast; the cached values shown before the request stay on
                            // screen.
                            ToastUtils.showShort(throwable.getMessage());
                        }
                );
    }

    /**
     * Adapts combineMineEntity to the BiFunction shape Flowable.zip needs.
     */
    private BiFunction<ListResponse<BannerEntity>, ObjectResponse<MemberBean>, MineEntity> zipMineSource() {
        return (bannerEntityListResponse, memberBeanObjectResponse) -> combineMineEntity(bannerEntityListResponse, memberBeanObjectResponse);
    }

    /**
     * A field stays null when its response is unsuccessful or has no payload, so the two halves
     * apply independently. For example, a failed banner call paired with a good user call still
     * refreshes the profile.
     */
    private static MineEntity combineMineEntity(ListResponse<BannerEntity> bannerEntityListResponse,
            ObjectResponse<MemberBean> memberBeanObjectResponse) throws Exception {
        MineEntity mineEntity = new MineEntity();
        // 轮播图请求成功则赋值
        if (bannerEntityListResponse.isSuccess() && bannerEntityListResponse.getData() != null) {
            mineEntity.bannerEntityList = bannerEntityListResponse.getData();
        }
        // 用户详情
        if (memberBeanObjectResponse.isSuccess() && memberBeanObjectResponse.getBody() != null) {
            mineEntity.memberBean = memberBeanObjectResponse.getBody();
        }
        return mineEntity;
    }

    /**
     * User fields are applied first (cache, then view), then banners.
     */
    private void applyMineEntity(MineEntity mineEntity) {
        // 先刷新用户项（头像、昵称、数量统计等卡片）
        MemberBean member = mineEntity.memberBean;
        if (member != null) {
            // Null text becomes "" and null counts become "0", so neither the cache nor the view
            // receives null for these.
            String nickName = emptyIfNull(member.getNickName());
            String headImg = emptyIfNull(member.getHeadImg());
            String postsNumRaw = zeroIfNull(member.getPostsNum());
            String integralRaw = zeroIfNull(member.getIntegral());
            String levelRaw = zeroIfNull(member.getLevel());
            int medalCount = member.getMedalCount();
            // Display cap: 150 becomes "99+", while 99 stays "99".
            String medalCountText = medalCount > 99 ? "99+" : String.valueOf(medalCount);
            // Example: route "r" with user id 7 gives "r?user_id=7"; a null route gives "" rather
            // than a string starting with "null".
            medalRoute = member.getMedalRoute() == null ? "" : member.getMedalRoute() + "?user_id=" + UserPrefs.getId2();

            // 写缓存
            saveMemberInfo(nickName, headImg, integralRaw, levelRaw, medalCountText, member);
            UserPrefs.setRankId(member.getAbRankJson());
            // 更新认证状态缓存
            AgeCertifyUtils.setAgeCertified(member.getAuthenticationStatus());

            mView.showDetailInfo(
                    headImg,
                    nickName,
                    levelRaw,
                    member.getVerified_icon(),
                    member.getVerified_desc(),
                    medalCountText
            );
            // The post count gets a localized unit appended; the switch states are then recomputed
            // from the freshly cached certification status.
            mView.showUserInfo(zeroIfNull(member.getFollowNum()), zeroIfNull(member.getBeFollowedNum()), postsNumRaw + mView.getUIContext().getString(R.string.mine_my_content_unit));

            // 更新开关显示状态
            mView.setSwitchStates(AgeCertifyUtils.isAgeCertified() || AgeCertifyUtils.isCertifying(), !AgeCertifyUtils.isAgeCertified());
        }
        // 再刷新轮播图，仅首次加载时替换列表
        if (!bannerLoaded) {
            // Only the first load since bannerLoaded was last reset replaces banners. A null
            // banner list leaves bannerList empty, and showEmptyState is still called.
            bannerList.clear();
            if (mineEntity.bannerEntityList != null) {
                bannerList.addAll(mineEntity.bannerEntityList);
            }
            mView.showEmptyState();
            bannerLoaded = true;
        }
    }

    /**
     * The medal value stored is the capped display text, not the raw count.
     */
    private void saveMemberInfo(String nickName, String headImg, String integralRaw, String levelRaw,
            String medalCountText, MemberBean member) {
        UserPrefs.setNickName(nickName);
        UserPrefs.setHeadImg(headImg);
        UserPrefs.setIntegral(integralRaw);
        UserPrefs.setLevel(levelRaw);
        UserPrefs.setMedal(medalCountText);
        UserPrefs.setCreateTime(member.getCreateTime());
        UserPrefs.setVerifiedIcon(member.getVerified_icon());
        UserPrefs.setVerifiedDesc(member.getVerified_desc());
        UserPrefs.setBan(member.isBan());
        UserPrefs.setBanText(member.getBanText());
    }

    /**
     * Setting false lets the next loadMineData replace the banners again.
     */
    public void setBannerLoaded(boolean bannerLoaded) {
        this.bannerLoaded = bannerLoaded;
    }

    public List<BannerEntity> getBannerList() {
        return bannerList;
    }

    /**
     * 加载弹窗
     */
    public void loadPopup() {
        // Only a successful response with a body replaces popEntity, and refreshView fires only
        // when its popup flag is set. Errors are ignored, so popEntity keeps its previous value.
        ApiClient.request(
                new MinePopApi().build(),
                mView.bindUntilDestroy()
        ).subscribe((Consumer<ObjectResponse<MinePopEntity>>) minePopEntityObjectResponse -> {
            if (minePopEntityObjectResponse.isSuccess() && minePopEntityObjectResponse.getBody() != null) {
                this.popEntity = null;
                this.popEntity = minePopEntityObjectResponse.getBody();
                if (this.popEntity.isPopup()) {
                    mView.refreshView();
                }
            }
        }, (Throwable throwable) -> {

        });
    }

    /**
     * 上传推送registerId到后台，已上传过则跳过
     */
    public void uploadPushRegisterId(String registerId) {
        // PushHelper's uploaded flag turns this into a no-op after one successful upload; a failed
        // or unsuccessful response leaves the flag false, so the next call retries.
        if (!PushHelper.getInstance().isRegistrationIdUploaded()){
            ApiClient.request(
                    new UploadPushRegisterIdApi(registerId).build(),
                    mView.bindUntilDestroy()
            ).subscribe(MinePresenter.this::onPushRegisterSuccess,MinePresenter.this::logPushError);
        }
    }

    /**
     * The flag is set only for a non-null success response.
     */
    private void onPushRegisterSuccess(ObjectResponse response) throws Exception {
        if (response != null && response.isSuccess()) {
            PushHelper.getInstance().setRegistrationIdUploaded(true);
        }
    }

    private void logPushError(Object throwable) throws Exception {
        Logger.error(throwable);
    }

    /**
     * 上传registerId到后台
     */
    public void uploadRegisterId(String registerId) {
        // There is no skip flag, so each call sends a request; the outcome is only logged.
        ApiClient.request(
                new UploadRegisterIdApi(registerId).build(),
                mView.bindUntilDestroy()
        ).subscribe(MinePresenter.this::onRegisterIdSuccess ,MinePresenter.this::onRegisterIdError);
    }

    private void onRegisterIdError(Object o) throws Exception {
        Logger.error(o);
    }

    private void onRegisterIdSuccess(Object o) throws Exception {
        Logger.info(o);
    }

    /**
     * 为推送设置alias并添加tags
     */
    public void clearPushTags() {
        // tag依次为当前uuid及用户id相关标签
        String id = UserPrefs.getId2();
        // With no user id nothing is bound. The set holds a device uuid plus two id-derived tags,
        // and the alias equals one of those tags.
        if (!TextUtils.isEmpty(id)){
            Set<String> tagSet = new HashSet<>();
            tagSet.add(StringHelper.getUuid());
            tagSet.add("relxme_" + id);
            tagSet.add("dianziyan_" + id);
            // 绑定alias
            PushHelper.getInstance().setAlias("relxme_" + id);
            PushHelper.getInstance().addTags(tagSet);
        }
    }

    public MinePopEntity getPopEntity() {
        return popEntity;
    }

    public String getMedalRoute() {
        return medalRoute;
    }

    /**
     * Keeps null text out of the cache and the view.
     */
    private String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Count fields default to "0" so the view never shows a missing number.
     */
    private String zeroIfNull(String value) {
        return value == null ? "0" : value;
    }
}
