/*
 * Loads one paged tab of community posts into the shared items list and tells the view which range
 * changed. refreshPosts sets the page, either back to 1 or one further, and then calls fetchPosts.
 * On success, handlePostsResponse passes the page to appendPosts, which skips posts whose id is
 * already listed. On the follow tab (type 6), an empty result can open a recommended-users dialog
 * once, and a follow change there reloads page 1. checkLocalHelp and enableLocalHelp need a last
 * known location; they either load posts or show an empty state.
 */
package com.zenvelix.social.ui.mainsocial.socialitem;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.LocalHelpApi;
import com.zenvelix.social.data.api.LocalHelpInfoApi;
import com.zenvelix.social.data.api.RecommendUserApi;
import com.zenvelix.social.data.api.SelectPostsInfoListApi;
import com.zenvelix.social.data.entity.LocalHelpEntity;
import com.zenvelix.social.data.entity.PostLabelEntity;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.SearchUserEntity;
import com.zenvelix.social.data.entity.SocialMultiItemEntity;
import com.zenvelix.social.dialog.RecommendFollowDialog;
import com.zenvelix.social.ui.basesocial.BaseSocialPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ListResponse;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.LocationManager2;
import io.reactivex.functions.Consumer;
import unnamed.Logger;
import unnamed.ScreenUtil;

public class SocialItemPresenter extends BaseSocialPresenter<SocialItemContract.SocialItemView> implements SocialItemContract.IPresenter {
    /**
     * The page number is 1-based. refreshPosts moves it before each request, and a failed request
     * in fetchPosts steps it back when it is above 1.
     */
    private int page = 1;
    private static int pageSize = 10;

    /**
     * Sent to the server as a string. Type 6 switches on the follow-tab handling of empty results,
     * and only types 1 and 6 send an analytics event when posts are requested.
     */
    private int type = 1;

    private List<PostLabelEntity> postLabels = new ArrayList<>();

    /**
     * Holds the item count before a page is appended, so the view can be told which range is new.
     */
    private int previousSize = 0;

    /**
     * Set when the recommend dialog opens and cleared only by refreshPosts with shouldClear, so
     * the dialog opens at most once per clearing refresh.
     */
    private boolean recommendShown = false;

    public int getType() {
        return type;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // A missing "type" key gives 0, which matches neither the 1 nor the 6 tested later.
        type = savedState.getInt("type", 0);
        Logger.info(SocialItemPresenter.class.getSimpleName(), type);
    }

    @Override
    public void readArguments(Bundle bundle) {
        type = bundle.getInt("type", 0);
        Logger.info(SocialItemPresenter.class.getSimpleName(), type);
    }

    public int getSocialType() {
        return type;
    }


    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    /**
     * Example: with page at 3, shouldClear false requests page 4; shouldClear true requests page 1
     * and lets the recommend dialog appear again.
     */
    public void refreshPosts(boolean showLoading, boolean shouldClear) {
        String userId = LoginManager.getInstance().getUserId();
        if (showLoading) {
            view.showLoading();
        }
        if (shouldClear) {
            recommendShown = false;
            page = 1;
        } else {
            page++;
        }
        fetchPosts(showLoading, userId);
    }

    /**
     * 查询本地互助的信息
     */
    public void checkLocalHelp(boolean showLoading) {
        // Without a last known location no request is sent; the view gets empty state 1 and a
        // toast instead.
        if (LocationManager2.getInstance().getLastLocation() == null) {
            view.updateEmptyState(1);
            ToastUtils.showShort("定位失败");
        } else {
            if (showLoading) {
                view.showLoading();
            }
            ApiClient.request(new LocalHelpInfoApi().build(), view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<LocalHelpEntity>>() {
                @Override
                public void accept(ObjectResponse<LocalHelpEntity> response) throws Exception {
                    // When local help is open, page 1 is loaded without a second spinner.
                    // Otherwise the list is cleared, and the empty state is 3 if isClick is set
                    // and 2 if not.
                    if (response.isSuccess() && response.getBody() != null) {
                        if (response.getBody().isOpen()) {
                            refreshPosts(false, true);
                        } else {
                            view.hideLoading();
                            items.clear();
                            view.refreshLabels();
                            if (response.getBody().isClick()) {
                                view.updateEmptyState(3);
                            } else {
                                view.updateEmptyState(2);
                            }
                        }
                    } else {
                        // A failed response or a null body hides the spinner and shows the
                        // server's message.
                        view.hideLoading();
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    view.hideLoading();
                    ToastUtils.showShort(R.string.social_request_error);
                }
            });
        }
    }

    /**
     * 启用本地互助
     */
    public void enableLocalHelp() {
        // Same location check as checkLocalHelp, but no empty state is set here.
        if (LocationManager2.getInstance().getLastLocation() == null) {
            ToastUtils.showShort("定位失败");
        } else {
            view.showLoading();
            ApiClient.request(new LocalHelpApi().build(), view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<Object>>() {
                @Override
                public void accept(ObjectResponse<Object> response) throws Exception {
                    if (response.isSuccess() && response.getBody() != null) {
                        // Checks the status again with showLoading false, so the spinner shown
                        // above stays until that check or the post load ends.
                        checkLocalHelp(false);
                        view.showLocalHelpSuccess();
                    } else {
                        view.hideLoading();
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    view.hideLoading();
                    ToastUtils.showShort(R.string.social_request_error);
                }
            });
        }
    }

    /**
     * Returns the field itself, so callers share the same list.
     */
    public List<PostLabelEntity> getPostLabels() {
        return postLabels;
    }

    private void fetchPosts(boolean showLoading, String userId) {
        // The request carries the current page, pageSize and getLastPostId() from the base
        // presenter.
        ApiClient.request(new SelectPostsInfoListApi(type + "", userId, null, null, null, null, null, page,
                pageSize, getLastPostId()).build(), view.bindUntilDestroy()).subscribe(new Consumer<ListResponse<PostsInfoListBean>>() {
            @Override
            public void accept(ListResponse<PostsInfoListBean> response) throws Exception {
                // finishLoadMore runs on both the success and the failure path, so the load-more
                // indicator always stops.
                view.hideLoading();
                view.finishLoadMore();
                handlePostsResponse(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                view.finishLoadMore();
                // Undoes the page step from refreshPosts. Example: page went from 2 to 3 and the
                // request failed, so it goes back to 2; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                if (page == 1 && type != 6) {
                    view.showLoadingState();
                }
                ToastUtils.showShort(R.string.social_request_error);
            }
        });

        // This event is tracked when the request is sent, not when it answers.
        if (type == 1) {
            SensorsAnalytics.eventBuilder().put("ask_page", "社区推荐tab").track("ask_id");
        } else if (type == 6) {
            SensorsAnalytics.eventBuilder().put("ask_page", "社区关注tab").track("ask_id");
        }
    }

    private void handlePostsResponse(ListResponse<PostsInfoListBean> response) {
        // A failed or empty result is handled in three ways: on page 1 outside the follow tab, the
        // loading state is shown. On the follow tab, on any page, empty state 0 is shown and
        // recommendations may be loaded. Any other case shows a toast.
        if (!response.isSuccess() || response.getData() == null || response.getData().isEmpty()) {
            if (page == 1 && type != 6) {
                view.showLoadingState(); // 先展示这个结果
            } else if (type == 6) {
                view.updateEmptyState(0);
                loadRecommendIfEmpty();
            }else {
                ToastUtils.showShort(R.string.social_request_error);
            }
        } else {
            // Page 1 replaces the list, so a pull-down refresh shows only the new posts.
            if (page == 1) {
                items.clear(); // 下拉时
            }
            previousSize = items.size();
            if (response.getData() != null) {
                appendPosts(response.getData());
            }
            // Example: 10 items before and 21 after gives onRangeChanged(10, 11). With no prior
            // items the view gets a full refresh instead.
            if (previousSize > 0) {
                view.onRangeChanged(previousSize, items.size() - previousSize);
            } else {
                view.onRefreshComplete();
            }
            view.enableLoadMore();
            view.refreshList();
            // Records the tab name and the page that was just loaded.
            SensorsAnalytics.eventBuilder()
                    .put("tab_kind", getTabName())
                    .put("huadongg_time", page)
                    .track("list_huadong");
        }
    }

    public String getTabName() {
        // Every type other than 6 is reported as the recommended tab.
        if (type != 6) {
            return "推荐";
        } else {
            return "关注";
        }
    }

    private void loadRecommendIfEmpty() {
        // type为关注  并且列表为空 就请求推荐接口 ，弹出推荐列表
        if (type == 6 && !recommendShown && items.size() == 0) {
            loadRecommendUsers();
        }
    }

    private void loadRecommendUsers() {
        view.showLoading();
        ApiClient.request(new RecommendUserApi().build(), view.bindUntilDestroy()).subscribe(
                new Consumer<ListResponse<SearchUserEntity>>() {
                    @Override
                    public void accept(ListResponse<SearchUserEntity> response) throws Exception {
                        view.hideLoading();
                        // A failed or empty answer opens no dialog and leaves recommendShown
                        // false, so a later empty follow result can try again.
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                Logger.info(SocialItemPresenter.class.getSimpleName(), "展示列表吗？");
                                showRecommendDialog(response.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        Logger.error(throwable);
                    }
                });

    }

    private void showRecommendDialog(List<SearchUserEntity> datas) {
        // Set before the dialog is built, so further empty results do not open a second one.
        recommendShown = true;
        RecommendFollowDialog recommendFollowDialog = new RecommendFollowDialog(view.getUIContext(),
                datas, new RecommendFollowDialog.OnFollowChangedListener() {
            @Override
            public void onFollowChanged(boolean requestData) {
                if (requestData) {
                    // Calls fetchPosts directly rather than refreshPosts, so recommendShown stays
                    // true and the dialog does not return.
                    page = 1;
                    fetchPosts(true, LoginManager.getInstance().getUserId());
                }
            }
        });
        // Example: a screen 1080 px wide gives 1080 × 0.74 = 799.2, cast down to 799.
        recommendFollowDialog.setWidth((int) (ScreenUtil.getScreenWidth() * 0.74));
        recommendFollowDialog.show();
    }

    private void appendPosts(List<PostsInfoListBean> data) {
        // An empty list takes the whole page through the base addPosts with no duplicate check.
        // Otherwise only posts whose id is not already listed are added.
        if (items.size() == 0) {
            addPosts(data);
        } else {
            if (data == null || data.size() == 0) {
                return;
            }
            for (PostsInfoListBean post : data) {
                if (!containsPost(post.getId())) {
                    items.add(new SocialMultiItemEntity(post));
                }
            }
        }
    }

    /**
     * Linear scan over non-post items too; appending n posts to m items costs up to n × m
     * comparisons.
     */
    private boolean containsPost(long id) {
        for (SocialMultiItemEntity local : items) {
            if (local.isPost() && local.postsInfo.getId() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getSourceFrom() {
        return "";
    }
}
