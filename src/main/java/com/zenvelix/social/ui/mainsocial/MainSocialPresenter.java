package com.zenvelix.social.ui.mainsocial;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.CommunityGetInfoApi;
import com.zenvelix.social.data.api.ConfigCommunityApi;
import com.zenvelix.social.data.api.RedStateApi;
import com.zenvelix.social.data.api.SearchHotWordsApi;
import com.zenvelix.social.data.api.SelectPostLabelListApi;
import com.zenvelix.social.data.api.SelectUserByIdApi;
import com.zenvelix.social.data.entity.CommunityBean;
import com.zenvelix.social.data.entity.CommunityConfigEntity;
import com.zenvelix.social.data.entity.HotWordEntity;
import com.zenvelix.social.data.entity.MemberBean;
import com.zenvelix.social.data.entity.PostLabelEntity;
import com.zenvelix.social.data.entity.SocialUserData;
import com.zenvelix.social.data.entity.UnreadStateBean;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ApiClient;
import unnamed.ListResponse;
import unnamed.Logger;
import unnamed.LoginManager;
import unnamed.ObjectResponse;
import unnamed.PrefsProvider;
import unnamed.PunchCardManager;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the social home page. It keeps the last user data and community config so the
 * getters below can read them, with fallbacks before anything has loaded.
 */
public class MainSocialPresenter extends BusinessPresenter<MainSocialContract.IView> implements MainSocialContract.IPresenter {

    private static final String TAG = MainSocialPresenter.class.getSimpleName();
    /**
     * 用户信息
     */
    private SocialUserData userData;
    /**
     * 社区配置
     */
    private CommunityConfigEntity communityConfig;

    /**
     * Handed out through getPostLabels and changed in place, so holders of this reference see
     * updates. After a successful load, its last element is always an empty placeholder.
     */
    private List<PostLabelEntity> postLabels = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public List<PostLabelEntity> getPostLabels() {
        return postLabels;
    }

    /**
     * 刷新首页
     */
    public void refresh() {
        // Each request here reports back on its own, and none waits for another.
        loadHotWords();
        loadCommunityConfig();
        if (LoginManager.getInstance().isLoggedIn()) {
            mView.setLoginState(true);
            // Checks login again and also loads unread counts and punch-card state, which
            // refreshForUser does not.
            reloadLoggedIn();
        } else {
            mView.setLoginState(false);
        }
        loadPostLabels();
    }

    /**
     * 刷新热搜词、社区配置与用户信息
     */
    public void refreshForUser() {
        loadHotWords();
        loadCommunityConfig();
        if (LoginManager.getInstance().isLoggedIn()) {
            // Reloads user info only; unread state, punch card and post labels are left as they
            // are.
            loadUserInfo(false);
            mView.setLoginState(true);
        } else {
            mView.setLoginState(false);
        }
    }


    /**
     * 获取社区配置
     */
    private void loadCommunityConfig() {
        // Loading is shown only here. Both handlers hide it and end pull-to-refresh, so the
        // refresh indicator ends with this config request.
        mView.showLoading();
        ApiClient.execute(new ConfigCommunityApi().build(), mView.bindUntilDestroy())
                .subscribe(response -> onConfigLoaded(response), e -> onConfigError(e));
    }

    private void onConfigLoaded(ObjectResponse<CommunityConfigEntity> response) throws Exception {
        mView.hideLoading();
        mView.finishRefreshing();

        // On failure the previous communityConfig stays, so getRoute keeps returning the earlier
        // route.
        if (response == null || response.getBody() == null || !response.isSuccess()) {
            // 请求有问题
            ToastUtils.showShort(R.string.social_request_error);
            return;
        }
        // 获取到
        communityConfig = response.getBody();

        mView.showBanners(communityConfig.getCommunity_banners());
        mView.showEntrances(communityConfig.getEntrance_config_response_list());
    }

    private void onConfigError(Throwable e) throws Exception {
        mView.hideLoading();
        mView.finishRefreshing();
        ToastUtils.showShort(R.string.social_request_error);
        Logger.error(e.getMessage());
    }

    /**
     * 加载热搜词
     */
    private void loadHotWords() {
        ApiClient.execute(new SearchHotWordsApi().build(), mView.bindUntilDestroy())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onHotWords((ListResponse<HotWordEntity>)o);
                    }

                    private void onHotWords(ListResponse<HotWordEntity> response) throws Exception {
                        // A failed response leaves the current hints untouched; otherwise each
                        // entry adds its name in server order.
                        if (response.isSuccess()) {
                            List<HotWordEntity> data = response.getData();
                            List<String> hots = new ArrayList<>();
                            for (HotWordEntity entity : data) {
                                hots.add(entity.name);
                            }
                            mView.showSearchHints(hots);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onHotWordsError((Throwable)o);
                    }

                    private void onHotWordsError(Throwable e) throws Exception {
                        Logger.warn("打印获取热搜词异常", e.toString());
                    }
                });
    }

    private void loadUserInfo(boolean force) {
        String userId = LoginManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Pairs the community info and member responses into one SocialUserData. If either reports
        // failure, the combiner returns null instead of building one.
        Flowable.zip(
                ApiClient.execute(new CommunityGetInfoApi().build(), mView.bindUntilDestroy()),
                ApiClient.execute(new SelectUserByIdApi(userId).build(), mView.bindUntilDestroy()),
                new BiFunction() {
                    @Override
                    public Object apply(Object o1, Object o2) throws Exception {
                        return combineUserInfo((ObjectResponse)o1, (ObjectResponse)o2);
                    }

                    private SocialUserData combineUserInfo(ObjectResponse<CommunityBean> r1, ObjectResponse<MemberBean> r2) throws Exception {
                        if (!r1.isSuccess() || !r2.isSuccess()) {
                            return null;
                        }
                        SocialUserData data = new SocialUserData(
                                r1.getBody(), r2.getBody()
                        );
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindUntilDestroy())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object userInfo) throws Exception {
                        onUserInfo((SocialUserData)userInfo);
                    }

                    private void onUserInfo(SocialUserData data) throws Exception {
                        applyUserData(data);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        onUserInfoError((Throwable)throwable);
                    }

                    private void onUserInfoError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });

    }

    private void applyUserData(SocialUserData data) {
        // Once the page context is gone, a late response changes neither the cached data nor
        // LoginManager.
        if (data == null || !ActivityUtils.isActivityAlive(mView.getUIContext())) {
            return;
        }
        userData = data;

        // Copies profile fields into LoginManager; they are persisted by the commit at the end.
        LoginManager.getInstance().setAbRankJson(data.data.getAbRankJson());
        LoginManager.getInstance().setFinish(data.communityBean.finish);
        LoginManager.getInstance().setNickName(data.data.getNickName());
        LoginManager.getInstance().setCreateTime(data.data.getCreateTime());
        LoginManager.getInstance().setHeadImg(data.data.getHeadImg());
        LoginManager.getInstance().setIntegral(data.data.getIntegral());
        LoginManager.getInstance().setLevel(data.data.getLevel());
        LoginManager.getInstance().setPhone(data.data.getPhone());
        LoginManager.getInstance().setEncryptedPhone(data.data.getEncrypted_phone());
        LoginManager.getInstance().setBan(data.data.isBan());
        LoginManager.getInstance().setBanText(data.data.getBanText());

        if (data != null && data.communityBean != null) {
            int type = data.communityBean.type;
            // Type 3 uses the local newbie-task icon. Type 2 with an activity config uses its
            // remote icon, with -1 passed as no resource. Anything else, including type 2 without
            // a config, gets the default task icon.
            if (type == 3) { /* 新手任务 */
                mView.showTaskIcon(R.mipmap.social_welfare_icon, null);
            } else if (type == 2 && data.communityBean.community_activity_configuration_response != null) { /* 限时活动 */
                mView.showTaskIcon(-1, data.communityBean.community_activity_configuration_response.icon_url);
            } else { /* 默认 */
                mView.showTaskIcon(R.mipmap.social_task_icon, null);
            }
            // Stores login_authentication under the "catAgeCertity" prefs name.
            PrefsProvider.getPrefs("catAgeCertity").put("certificationSwitchNew", data.communityBean.login_authentication);
        }
        // 更新用户信息
        LoginManager.getUserStore().setChanged(true);
        LoginManager.getUserStore().commit();

    }

    /**
     * Returns 1 until user data with a community bean has loaded, which matches the default branch
     * of getUserTypeTitle.
     */
    public int getUserType() {
        if (userData == null || userData.communityBean == null) {
            return 1;
        } else {
            return userData.communityBean.type;
        }
    }

    public String getUserTypeTitle() {
        int type = getUserType();
        switch (type) {
            case 2:
                return userData.communityBean.community_activity_configuration_response.name;
            case 3:
                return "新手任务";
            case 1:
            default:
                return "勋章跳转";
        }
    }

    /**
     * Returns an empty string whenever user data, its bean or its activity config is absent.
     */
    public String getActivityUrl() {
        if (userData == null || userData.communityBean == null || userData.communityBean.community_activity_configuration_response == null) {
            return "";
        }
        return userData.communityBean.community_activity_configuration_response.url;
    }

    /**
     * Returns an empty string until a community config has loaded successfully.
     */
    public String getRoute() {
        return communityConfig != null ? communityConfig.route : "";
    }


    public void reloadLoggedIn() {
        if (LoginManager.getInstance().isLoggedIn()) {
            loadUserInfo(true);
            mView.setLoginState(true);
            loadUnreadState();
            PunchCardManager.getInstance().fetchPunchCardState();
        } else {
            mView.setLoginState(false);
        }
    }

    private void loadUnreadState() {
        ApiClient.execute(new RedStateApi().build(), mView.bindUntilDestroy())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onUnreadState((ObjectResponse<UnreadStateBean>)o);
                    }

                    private void onUnreadState(ObjectResponse<UnreadStateBean> response) throws Exception {
                        if (response.isSuccess()) {
                            UnreadStateBean bean = response.getBody();
                            if (bean != null) {
                                // The badge shows the sum of the three counts, e.g. comment 2 +
                                // follow 1 + notice 0 = 3.
                                int unread = bean.getComment() + bean.getFollow() + bean.getNotice();
                                mView.showMessageUnread(unread);
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object e) throws Exception {
                        onUnreadStateError((Throwable)e);
                    }

                    private void onUnreadStateError(Throwable e) throws Exception {
                        Logger.warn(TAG, e.toString());
                    }
                });
    }

    /**
     * 加载 post 分组列表
     */
    public void loadPostLabels() {
        // Arguments 1, "" and 2 are passed to the request as they are.
        ApiClient.execute(new SelectPostLabelListApi(1, "", 2).build(), mView.bindUntilDestroy())
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object listR) throws Exception {
                                onPostLabels((ListResponse<PostLabelEntity>) listR);
                            }

                            private void onPostLabels(ListResponse<PostLabelEntity> response) throws Exception {
                                if (response.isSuccess()) {
                                    // The list is replaced only on success, and a failure keeps
                                    // the previous labels. The empty entity must be appended last,
                                    // because MainSocialFunctionAdapter draws the final position
                                    // as the "发现话题" entry.
                                    postLabels.clear();
                                    postLabels.addAll(response.getData());
                                    // 添加一个发现话题类型
                                    postLabels.add(new PostLabelEntity());

                                    mView.refreshFunctionAdapter();
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object error) throws Exception {
                                onPostLabelsError((Throwable) error);
                            }

                            private void onPostLabelsError(Throwable throwable) throws Exception {
                                Logger.warn("获取tab列表数据异常", throwable.toString());
                            }
                        }
                );
    }


}
