/*
 * Shows a centered list of recommended users that can be followed one at a time or all at once,
 * and reports on dismiss whether any follow action was started. The users list passed in is shared
 * state. The adapter shows it, follow results and PostOpearteEvent broadcasts change its is_follow
 * and be_followed_num in place, and updateFollowAllVisibility reads it to hide the follow-all
 * button once nobody is left unfollowed. Network calls go through ApiClient behind a loading
 * indicator. Every subscription, the event subscription included, is held in one
 * CompositeDisposable that onDestroy clears.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.api.FollowAllUsersApi;
import com.zenvelix.social.data.api.FollowUserApi;
import com.zenvelix.social.data.entity.SearchUserEntity;
import com.zenvelix.social.dialog.adapter.RecommendFollowDialogAdapter;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostOpearteEvent;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.EventKeys;
import unnamed.LoginManager;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import unnamed.RouteNavigator2;
import io.reactivex.functions.Consumer;

public class RecommendFollowDialog extends BusinessPopDialog {

    private Context context;
    /**
     * Held by reference and also given to the adapter, so changes made here appear after a notify
     * call without any copying.
     */
    private List<SearchUserEntity> users;
    private OnFollowChangedListener listener;
    private RecommendFollowDialogAdapter adapter;
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Set as soon as a follow or follow-all tap happens, before any request or confirmation. A
     * cancelled confirmation or a failed request still leaves it true.
     */
    private boolean hasFollowChanged = false;

    public RecommendFollowDialog(Context context, List<SearchUserEntity> users, OnFollowChangedListener listener) {
        super(context);
        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);
        this.users = users;
        this.context = context;
        this.listener = listener;

        adapter = new RecommendFollowDialogAdapter(this.users);
        // Uses the bound mRecyclerView, which must already be set when the constructor reaches
        // this line; no layout manager is set here.
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button inside a row counts; other child clicks are ignored.
                if (view.getId() == R.id.tv_follow) {
                    hasFollowChanged = true;
                    onFollowClicked(position);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping elsewhere on a row opens that user's page by id.
                RouteNavigator2.openUserDynamic(users.get(position).id);
            }
        });
        subscribeEvents();

    }

    private void subscribeEvents() {
        EventManager.getInstance().subscribePostOpearteEvent(new Consumer<PostOpearteEvent>() {
            @Override
            public void accept(PostOpearteEvent postOpearteEvent) throws Exception {
                // Only types 2 and 3 are handled; other event types are ignored without refreshing
                // the list.
                if (postOpearteEvent.type == 2 || postOpearteEvent.type == 3) {
                    applyPostEvent(postOpearteEvent);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        updateFollowAllVisibility();
                    }
                }
            }
        }).addTo(subscriptions);
    }

    // Event type 2 means followed, 3 means unfollowed
    private void applyPostEvent(PostOpearteEvent event) {
        // Every user whose id matches is updated, not just the first, and each user.id must be
        // non-null for equals.
        for (SearchUserEntity user : users) {
            if (!user.id.equals(event.id)) continue;
            user.is_follow = event.type == 2;
            if (user.is_follow) {
                user.be_followed_num++;
            } else if (user.be_followed_num > 0) {
                user.be_followed_num--;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_recommend_follow;
    }

    @BindView(R2.id.tv_follow_all)
    TextView mTvFollowAll;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_skip)
    TextView mTvSkip;

    @OnClick(R2.id.tv_follow_all)
    public void onMTvFollowAllClicked() {
        hasFollowChanged = true;
        SensorsAnalytics.eventBuilder().track2("rec_all_follow");
        followAllUsers();
    }

    @OnClick(R2.id.tv_skip)
    public void onMTvSkipClicked() {
        dismiss();
    }

    /**
     * The listener hears the result before the base class finishes dismissing.
     */
    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onFollowChanged(hasFollowChanged);
        }
        super.onDismiss();
    }

    public interface OnFollowChangedListener {
        void onFollowChanged(boolean changed);
    }

    /**
     * Returns quietly when the activity is gone or the position is out of range, for example
     * position 3 with 3 users.
     */
    public void onFollowClicked(int position) {
        if (!ActivityUtils.isActivityAlive(getContext())) {
            return;
        }
        if (users == null || users.size() <= position) {
            return;
        }
        SearchUserEntity entity = users.get(position);
        // An already-followed user needs a confirmation before the unfollow request (type 1) is
        // sent, and its tracking event runs only after confirm.
        if (entity.is_follow) {
            CommonTipsDialog dialog = new CommonTipsDialog(context, new CommonTipsDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    //取消
                    followUser(entity.id, 1, position);

                    SensorsAnalytics.eventBuilder().put("follow_source", "推荐关注")
                            .put("follow_result", "取消关注")
                            .put(EventKeys.PostComment.sourceFrom ,"推荐关注")
                            .track2("follow");
                }
            });
            dialog.setContent(getContext().getString(R.string.social_are_you_sure_cancle_follow));
            dialog.setLeftText("取消");
            dialog.setRightText("确定");
            dialog.show();

        } else {
            // The follow is tracked before the login check, so a logged-out tap is recorded even
            // though no request is sent.
            SensorsAnalytics.eventBuilder().put("follow_source", "推荐关注")
                    .put("follow_result", "关注成功")
                    .put(EventKeys.PostComment.sourceFrom ,"推荐关注")
                    .track2("follow");

            if (!LoginManager.getInstance().isLoggedIn()) {
                // 去登录
                LoginManager.getInstance().login(getContext());
                return;
            }
            followUser(entity.id, 0, position);

        }
    }


    /**
     * type is 0 to follow and 1 to unfollow, as the two calls in onFollowClicked pass it. The
     * loading indicator is hidden on both the success and the error path.
     */
    private void followUser(String userId, int type, int position) {
        showLoading2();
        subscriptions.add(ApiClient.execute(
                new FollowUserApi(type, userId).build()
        ).subscribe(new Consumer<ObjectResponse<Object>>() {
            @Override
            public void accept(ObjectResponse<Object> objectObjectResponse) throws Exception {
                hideLoading2();
                handleFollowResult(objectObjectResponse, userId, type, position);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading2();
                // Shows the throwable's message when there is one, else a generic error string.
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showShort(throwable.getMessage());
                } else {
                    ToastUtils.showShort(R.string.social_request_error);
                }
            }
        }));


    }

    /**
     * A response that is not a success shows the server message and leaves the list unchanged.
     */
    private void handleFollowResult(ObjectResponse<Object> response, String id, int type, int position) {
        if (!response.isSuccess()) {
            ToastUtils.showShort(response.getMessage());
            return;
        }

        // Other listeners learn of the change, and the event carries the same type value sent to
        // the API.
        EventManager.getInstance().postPostOpearteEvent(new PostOpearteEvent(type,
                id));

        // The row is toggled from its current state, not from type. A followed user with
        // be_followed_num 5 becomes unfollowed with 4, and an unfollowed user with 5 becomes
        // followed with 6.
        if (users.get(position).is_follow) {
            users.get(position).is_follow = false;
            if (users.get(position).be_followed_num > 0) {
                users.get(position).be_followed_num = users.get(position).be_followed_num - 1;
            }
        } else {
            users.get(position).is_follow = true;
            users.get(position).be_followed_num = users.get(position).be_followed_num + 1;
        }

        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        updateFollowAllVisibility();
    }

    /**
     * Keeps list order and may be empty.
     */
    private List<String> getUnfollowedUserIds() {
        List<String> userIds = new ArrayList<>();
        for (SearchUserEntity user : users) {
            if (!user.is_follow) {
                userIds.add(user.id);
            }
        }
        return userIds;
    }

    private void followAllUsers() {
        List<String> userIds = getUnfollowedUserIds();
        // When everyone is already followed, no request is made and no loading is shown.
        if (userIds.isEmpty()) {
            return;
        }

        showLoading2();
        subscriptions.add(ApiClient.execute(
                new FollowAllUsersApi(userIds).build()
        ).subscribe(new Consumer<ObjectResponse<Object>>() {
            @Override
            public void accept(ObjectResponse<Object> response) throws Exception {
                hideLoading2();
                handleFollowAllResult(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading2();
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showShort(throwable.getMessage());
                } else {
                    ToastUtils.showShort(R.string.social_request_error);
                }
            }
        }));
    }

    private void handleFollowAllResult(ObjectResponse<Object> response) {
        if (!response.isSuccess()) {
            ToastUtils.showShort(response.getMessage());
            return;
        }

        // Marks every user followed but leaves be_followed_num untouched, unlike the single-follow
        // path.
        for (SearchUserEntity user : users) {
            user.is_follow = true;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        updateFollowAllVisibility();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when it
     * hides.
     */
    private void updateFollowAllVisibility() {
        boolean hasUnfollowedUser = false;
        for (SearchUserEntity user : users) {
            if (!user.is_follow) {
                hasUnfollowedUser = true;
                break;
            }
        }

        if (mTvFollowAll != null) {
            mTvFollowAll.setVisibility(hasUnfollowedUser ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription, the event subscription included, while leaving
        // the container usable.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
