/*
 * Drives a user's profile page by loading that user's profile, then their posts, and by following
 * or unfollowing both that user and a list of recommended featured users. readArguments calls
 * refresh, which runs loadUserInfo; only a successful profile load stores userInfo, fills the
 * header and chains into loadPosts with the page reset. A successful follow toggle flips the local
 * state, broadcasts a PostOpearteEvent and reloads the profile; when the user is now followed it
 * may also prompt for notification permission and fetch recommended users. init must run first
 * because userId and currentUserId feed every request, and the callbacks share page, userInfo,
 * featuredUsers and the inherited items list.
 */
package com.zenvelix.social.ui.userdynamic;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.dialog.NotifyPermissionDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.FollowUserApi;
import com.zenvelix.social.data.api.RecommendFeaturedUsesApi;
import com.zenvelix.social.data.api.SelectPostsInfoListApi;
import com.zenvelix.social.data.api.SelectUserInfoByUserIdApi;
import com.zenvelix.social.data.entity.FeaturedUserEntity;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.UserInfoByUserIdBean;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostOpearteEvent;
import com.zenvelix.social.ui.basesocial.BaseSocialPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.LoginManager;
import unnamed.NotificationUtil;
import unnamed.ObjectResponse;

public class UserDynamicPresenter extends BaseSocialPresenter<UserDynamicContract.UserDynamicView>
        implements UserDynamicContract.IPresenter {
    private final static String TAG = UserDynamicPresenter.class.getSimpleName();
    private String userId;
    private String currentUserId;
    /**
     * One-based page of the post list; loadPosts moves it before each request and steps it back
     * when that request fails.
     */
    private int page = 1;
    private UserInfoByUserIdBean userInfo;

    private List<FeaturedUserEntity> featuredUsers = new ArrayList<>();

    /**
     * Size of items before the latest page was appended, so the view can be told only about the
     * new range.
     */
    private int previousCount = 0;

    public String getMedalUrl() {
        return medalUrl;
    }

    /**
     * Empty until a profile load succeeds, then the medal route with a user_id query appended.
     */
    private String medalUrl = "";

    @Override
    public void init(Bundle args) {
        super.init(args);
        userId = args.getString("userId");
        currentUserId = LoginManager.getInstance().getUserId();
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The arguments are ignored here; every start goes through the profile load, which then
        // loads posts.
        refresh();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public void refresh() {
        loadUserInfo(true);
    }

    /**
     * resetPage sets page to 1, otherwise page advances first: with page 3 and resetPage false,
     * page 4 is requested, and a thrown error puts it back to 3.
     */
    public void loadPosts(boolean showProgress, boolean resetPage) {
        if (showProgress) {
            view.showLoading();
        }
        if (resetPage) {
            page = 1;
        } else {
            page++;
        }
        // Final copy of showProgress for the anonymous callbacks; a call without progress leaves
        // the loading state alone.
        final boolean loading = showProgress;
        // Asks for the current page with a page size of 10.
        SelectPostsInfoListApi api = new SelectPostsInfoListApi(null, currentUserId, null, userId, null, null, null, page, 10,getSourceFromArgs());
        ApiClient.execute(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<PostsInfoListBean>>() {
                    @Override
                    public void accept(ListResponse<PostsInfoListBean> response) throws Exception {
                        if (loading) {
                            view.hideLoading();
                        }
                        view.showEmptyState();
                        handlePostsResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (loading) {
                            view.hideLoading();
                        }
                        view.showEmptyState();
                        // Only a call that advanced page steps it back; a reset keeps it at 1.
                        if (!resetPage) {
                            page--;
                        }
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    private void handlePostsResult(ListResponse<PostsInfoListBean> response) {
        if (response.isSuccess()) {
            // Page 1 replaces the list instead of appending to it.
            if (page == 1) {
                items.clear();
            }
            previousCount = items.size();
            if (response.getData() != null) {
                addPosts(response.getData());
            }
            // With 10 items already shown and 7 arriving, this sends onRangeChanged(10, 7); after
            // a page-1 clear previousCount is 0, so the whole list is refreshed instead.
            if (previousCount > 0) {
                view.onRangeChanged(previousCount, items.size() - previousCount);
            } else {
                view.onRefreshComplete();
            }
        } else {
            // The page > 1 guard keeps a failed first page from dropping page to 0.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(R.string.social_request_error);
        }
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * Does nothing until a profile has loaded; the request sends 1 when the user is already
     * followed and 0 otherwise.
     */
    public void toggleFollow() {
        if (userInfo == null) {
            return;
        }
        view.showLoading();
        FollowUserApi followUserApi = new FollowUserApi(userInfo.isFollow() ? 1 : 0, userId);
        ApiClient.execute(followUserApi.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        // No hideLoading here on success, because the profile reload started in
                        // handleFollowResult hides it in its own callback.
                        handleFollowResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                            ToastUtils.showShort(throwable.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    private void handleFollowResult(ObjectResponse<Object> response) {
        if (response.isSuccess()) {
            // The flag is flipped before the later steps, so the load-more switch, the event code
            // and the branch below all see the new state.
            userInfo.setFollow(!userInfo.isFollow());
            view.setLoadMoreEnabled(userInfo.isFollow());
            EventManager.getInstance()
                    .postPostOpearteEvent(new PostOpearteEvent(userInfo.isFollow() ? 2 : 3, userId));
            loadUserInfo(false);
            if (userInfo.isFollow()) {
                // The permission prompt only appears after a follow, and only while notifications
                // are disabled.
                if (!NotificationUtil.isNotificationEnabled(view.getUIContext())) {
                    new NotifyPermissionDialog(view.getUIContext(), 0,
                            view.getUIContext().getString(R.string.common_open_tip_message)).show();
                }
                loadRecommendedUsers();
            }
        } else {
            view.hideLoading();
            ToastUtils.showShort(response.getMessage());
        }
    }

    /**
     * position must be a valid index into featuredUsers; the entry is captured before the request,
     * so the callback updates that same object even if the list is refilled meanwhile.
     */
    public void toggleFeaturedFollow(final int position) {
        view.showLoading();
        final FeaturedUserEntity user = featuredUsers.get(position);
        FollowUserApi followUserApi = new FollowUserApi(user.getIsFollow() ? 1 : 0, user.user_id);
        ApiClient.execute(followUserApi.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            user.setFollow(!user.getIsFollow());
                            // Redraws only the changed entry after its flag flips.
                            view.showTab(position);
                            EventManager.getInstance()
                                    .postPostOpearteEvent(new PostOpearteEvent(user.getIsFollow() ? 2 : 3, user.user_id));
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                            ToastUtils.showShort(throwable.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    private void loadUserInfo(boolean showProgress) {
        if (showProgress) {
            view.showLoading();
        }

        SelectUserInfoByUserIdApi selectUserInfoByUserIdApi = new SelectUserInfoByUserIdApi(userId);

        ApiClient.execute(selectUserInfoByUserIdApi.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<UserInfoByUserIdBean>>() {
                    @Override
                    public void accept(ObjectResponse<UserInfoByUserIdBean> response) throws Exception {
                        view.hideLoading();
                        view.showEmptyState();
                        if (response.isSuccess()) {
                            // Status 4 ends the refresh without touching userInfo or loading
                            // posts.
                            if (4 == response.getBody().getStatus()) {
                                //用户注销显示用户已注销
                                view.finishRefresh();
                            } else {
                                userInfo = response.getBody();
                                // For route R and userId 42 this gives "R?user_id=42".
                                medalUrl = userInfo.getMedalRoute() + "?user_id=" + userId;
                                //查看勋章数量是否大于99
                                int medalCount = userInfo.getMedalCount();
                                // A count of 150 shows as "99+", a count of 7 as "7".
                                String medalC = medalCount > 99 ? "99+" : "" + medalCount;
                                // The last argument is true only when the profile belongs to
                                // someone other than the logged-in user.
                                view.showUserInfo(userInfo.getHeadImg(), userInfo.getUsername(),
                                        "" + userInfo.getLevel(), "" + userInfo.getFollowNum(),
                                        "" + userInfo.getBeFollowedNum(), userInfo.getVerified_icon(),
                                        userInfo.getVerified_desc(), medalC,!userId.equals(currentUserId));
                                view.setLoadMoreEnabled(userInfo.isFollow());
                                // Posts load only after a successful profile load, from page 1 and
                                // without a second progress indicator.
                                loadPosts(false, true);
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        view.showEmptyState();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    /**
     * 推荐关注的大V
     */
    private void loadRecommendedUsers() {
        // The list is replaced only when the call succeeds with non-null data, so a failure keeps
        // the previous entries; refresh is enabled when the new list is non-empty and never
        // disabled here.
        view.showLoading();
        RecommendFeaturedUsesApi api = new RecommendFeaturedUsesApi();
        ApiClient.execute(api.build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<FeaturedUserEntity>>() {
                    @Override
                    public void accept(ListResponse<FeaturedUserEntity> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess() && response.getData() != null) {
                            featuredUsers.clear();
                            featuredUsers.addAll(response.getData());
                            if (featuredUsers.size() != 0) {
                                view.setRefreshEnabled(true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public String getSourceFrom() {
        return "";
    }

    /**
     * 是否关注
     */
    public boolean isFollow() {
        // Reports false until a profile has loaded.
        if (userInfo != null) {
            return userInfo.isFollow();
        } else {
            return false;
        }
    }

    /**
     * 设置关注状态
     */
    public void setFollow(boolean follow) {
        // Changes local state only; no request is sent and nothing is redrawn.
        if (userInfo != null) {
            userInfo.setFollow(follow);
        }
    }

    /**
     * 关注大V集合
     */
    public List<FeaturedUserEntity> getFeaturedUsers() {
        // Returns the live list, which the follow methods mutate in place.
        return featuredUsers;
    }

    /**
     * 关注大V关注状态改变
     */
    public void updateFeaturedFollow(boolean follow, String userId) {
        // Every entry whose user_id matches gets the flag and a redraw; the parameter shadows the
        // field and must be non-null.
        if (featuredUsers.size() > 0) {
            for (int i = 0; i < featuredUsers.size(); i++) {
                FeaturedUserEntity item = featuredUsers.get(i);
                if (userId.equals(item.user_id)) {
                    item.setFollow(follow);
                    view.showTab(i);
                }
            }
        }
    }

}
