/*
 * Loads user search results ten per page into a list it owns and shares with the fragment's
 * adapter, and handles follow and unfollow for those users. loadData moves the page index,
 * requests a page and passes the response to handleResult, which merges it and calls
 * onDataChanged. A follow tap goes to onFollowClick, which asks for confirmation before an
 * unfollow or sends a logged-out user to login. requestFollow then calls the server, broadcasts
 * the change and flips the row. updateFollowState applies follow changes broadcast from elsewhere
 * to every matching row.
 */
package com.zenvelix.social.ui.search.result.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;
import unnamed.SensorsAnalytics;
import com.zenvelix.common.base.BusinessPresenter;
import unnamed.DialogUtils;
import unnamed.ObjectResponse;
import unnamed.ListResponse;
import unnamed.NetworkExecutor;
import unnamed.EventKeys;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.FollowUserApi;
import com.zenvelix.social.data.api.SearchUserApi;
import com.zenvelix.social.data.entity.SearchUserEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostOpearteEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class SearchUserResultPresenter extends BusinessPresenter<SearchUserResultContract.IView> implements SearchUserResultContract.IPresenter {

    private static final String TAG = SearchUserResultPresenter.class.getSimpleName();

    /**
     * Created once in the constructor and never replaced, because the adapter holds this same
     * list.
     */
    private List<SearchUserEntity> users;

    private String keyword;
    /**
     * Page of the latest request; a network error on load-more moves it back by one.
     */
    private int pageIndex = 1;

    public SearchUserResultPresenter() {
        users = new ArrayList<>();
    }

    @Override
    public void init(Bundle arg) {
        // Only the keyword is read; loading starts when the fragment calls loadData.
        if (arg != null) {
            keyword = arg.getString("keyword");
        }
    }

    public List<SearchUserEntity> getUsers() {
        return users;
    }

    /**
     * Parameters come in (refresh, loading) order. Refresh sets the page to 1; otherwise the page
     * moves ahead, e.g. from 1 to 2.
     */
    public void loadData(final boolean refresh, final boolean loading) {
        if (loading) {
            view.showLoading();
        }
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex ++;
        }

        NetworkExecutor.execute(new SearchUserApi(keyword, pageIndex + "", "10").build(), view.bindUntilDestroy())
                .subscribe(
                        new Consumer<ListResponse<SearchUserEntity>>() {
                            @Override
                            public void accept(ListResponse<SearchUserEntity> response) throws Exception {
                                // hideLoading runs on every response, whether or not the overlay
                                // was shown.
                                view.hideLoading();
                                view.onLoadFinished();
                                handleResult(response, loading);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                view.hideLoading();
                                view.onLoadFinished();
                                // A failed load-more steps back, e.g. from page 3 to 2, so the
                                // next attempt repeats that page.
                                if (!refresh) {
                                    pageIndex --;
                                }
                                ToastUtils.showShort(R.string.social_request_error);
                            }
                        });
    }

    private void handleResult(ListResponse<SearchUserEntity> response, boolean loading) {
        // The list is cleared for page 1 before success is checked, so a rejected first page still
        // leaves the list empty; later pages append.
        if (pageIndex == 1) {
            users.clear();
        }
        if (response.isSuccess()) {
            if (response.getData() != null) {
                users.addAll(response.getData());
            }
        } else {
            ToastUtils.showShort(R.string.social_request_error);
        }

        // Only the fragment's first load passes loading as true, so refreshes and load-more send
        // no result-view event.
        if (loading) {
            SensorsAnalytics.eventBuilder().put("result_name", keyword)
                    .put("result_kind", "用户")
                    .put("content_kind", "用户")
                    .put("result_type", users.size() == 0 ? "否" : "是")
                    .track("search_result_view");
        }

        view.onDataChanged();
    }

    public void onFollowClick(final int position) {
        // Positions at or past the end of the list are ignored.
        if (users != null && users.size() > position) {
            final SearchUserEntity user = users.get(position);
            // For an unfollow, both the request (action 1) and the tracking wait for the dialog's
            // confirm callback.
            if (user.is_follow) {
                // 需要对话框
                DialogUtils.showDeleteDialog(view.getUIContext(), view.getUIContext().getString(R.string.social_are_you_sure_cancle_follow), new DialogUtils.OnDialogConfirmListener() {
                    @Override
                    public void onConfirm(int type) {
                        requestFollow(user.id, 1, position);
                        SensorsAnalytics.eventBuilder().put("follow_source", "搜索列表")
                                .put("follow_result", "取消关注")
                                .put(EventKeys.PostComment.sourceFrom, "搜索用户结果页面")
                                .track("follow");
                    }
                });
            } else {
                // A logged-out user is sent to login and nothing is requested, so the tap has to
                // be repeated afterwards.
                if (UserManager.getInstance().needLogin()) {
                    UserManager.getInstance().login(view.getUIContext());
                } else {
                    SensorsAnalytics.eventBuilder().put("follow_source", "搜索列表")
                            .put("follow_result", "关注成功")
                            .put(EventKeys.PostComment.sourceFrom, "搜索用户结果页面")
                            .track("follow");
                    requestFollow(user.id, 0, position);
                }
            }
        }
    }

    public void updateFollowState(String userId, int type) {
        // Events without a user id are ignored.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Every row with a matching id is set, so duplicates all change; type 2 means followed and
        // any other type means not followed.
        for (int i = 0; i < users.size(); i++) {
            if (userId.equals(users.get(i).id)) {
                users.get(i).is_follow = type == 2;
                view.onItemUpdated(i);
            }
        }
    }

    private void requestFollow(final String userId, final int action, final int position) {
        // The overlay is shown for each follow request and hidden in both outcomes.
        view.showLoading();

        NetworkExecutor.execute(new FollowUserApi(action, userId).build(), view.bindUntilDestroy())
                .subscribe(
                        new Consumer<ObjectResponse<Object>>() {
                            @Override
                            public void accept(ObjectResponse<Object> response) throws Exception {
                                view.hideLoading();
                                if (response.isSuccess()) {
                                    // On success the change is broadcast, with type 2 for a follow
                                    // and 3 for an unfollow.
                                    EventManager.getInstance().postPostOpearteEvent(new PostOpearteEvent(action == 0 ? PostOpearteEvent.TYPE_FOLLOW : PostOpearteEvent.TYPE_FOLLOW_CANCEL, userId));

                                    // The row is flipped from its current state, not from action,
                                    // and the fan count never drops below 0: following a user with
                                    // 5 fans gives 6, and unfollowing one with 0 leaves 0.
                                    if (users.get(position).is_follow) {
                                        users.get(position).is_follow = false;
                                        if (users.get(position).be_followed_num > 0) {
                                            users.get(position).be_followed_num --;
                                        }
                                    } else {
                                        users.get(position).is_follow = true;
                                        users.get(position).be_followed_num ++;
                                    }
                                    view.onItemUpdated(position);
                                } else {
                                    // Shows the server's message as it is.
                                    ToastUtils.showShort(response.getMessage());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                view.hideLoading();
                                // Falls back to the generic error string when the throwable has no
                                // message.
                                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                    ToastUtils.showShort(e.getMessage());
                                } else {
                                    ToastUtils.showShort(R.string.social_request_error);
                                }
                            }
                        });
    }

}
