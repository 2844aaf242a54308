/*
 * Holds the feed's rows and source tag for subclasses that load pages, and toggles likes on post
 * rows through the server. Pages are appended with addPosts, and getLastPostId returns the id of
 * the last post row in the list. Changes are reported to the view by row position. toggleLike asks
 * for the opposite of the current like state. Only on a success response does it flip the bean,
 * broadcast a PostOpearteEvent and adjust the count.
 */
package com.zenvelix.social.ui.basesocial;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.UpdateIsStatusApi;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.SocialMultiItemEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostOpearteEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.EventKeys;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import io.reactivex.functions.Consumer;

public abstract class BaseSocialPresenter<V extends BaseSocialContract.View2> extends BusinessPresenter<V>
    implements BaseSocialContract.IPresenter {
    /**
     * Feed rows in display order. Positions passed to the view index into this list.
     */
    public    List<SocialMultiItemEntity> items      = new ArrayList<>();
    private   String                      sourceFrom = "";

    @Override
    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            // A missing key leaves the source tag as "".
            sourceFrom = arguments.getString("source_from", "");
        }
    }

    public String getSourceFromArgs() {
        return sourceFrom;
    }

    public List<SocialMultiItemEntity> getItems() {
        return items;
    }

    public void toggleLike(final int position) {
        // Positions past the end, and rows that are not posts, are ignored.
        if (position >= items.size() || !items.get(position).isPost()) {
            return;
        }
        final PostsInfoListBean bean = items.get(position).postsInfo;
        // The analytics event records the intended result before the request is made.
        SensorsAnalytics.eventBuilder()
            .put("like_type", "列表点赞")
            .put("like_result", bean.isLike() ? "取消点赞" : "点赞")
            .put("post_id", bean.getId() + "")
            .put(EventKeys.PostComment.sourceFrom, sourceFrom)
            .put("request_id", bean.getRequestId())
            .track2("give_like");

        view.showLoading();
        // Action 2 is sent when the post is already liked and 1 when it is not. The request is
        // tied to the view's lifetime.
        ApiClient.request(new UpdateIsStatusApi(bean.isLike() ? 2 : 1, bean.getId() + "")
                        .build(),
                view.bindUntilDestroy())
                 .subscribe(new Consumer<ObjectResponse<Object>>() {
                     @Override
                     public void accept(ObjectResponse<Object> objectResponse) throws Exception {
                         view.hideLoading();
                         if (objectResponse.isSuccess()) {
                             // The flag flips only after success, and the event code is taken from
                             // the new state: 0 after liking, 1 after unliking.
                             bean.setLike(!bean.isLike());
                             EventManager.getInstance().postPostOpearteEvent(
                                 new PostOpearteEvent(!bean.isLike() ? 1 : 0, bean.getId() + ""));
                             updateLikeState(bean, position);
                         }
                         else {
                             ToastUtils.showShort(objectResponse.getMessage());
                         }
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         view.hideLoading();
                         // A generic error text is shown when the failure carries no message.
                         if (null == throwable || TextUtils.isEmpty(throwable.getMessage())) {
                             ToastUtils.showShort(R.string.social_request_error);
                         }
                         else {
                             ToastUtils.showShort(throwable.getMessage());
                         }
                     }
                 });
    }

    /**
     * Moves the count one step toward the new state, then notifies the view of the like change and
     * of the row change.
     */
    protected void updateLikeState(PostsInfoListBean bean, int position) {
        if (bean.isLike()) {
            bean.setLikeNum(bean.getLikeNum() + 1);
        }
        else {
            bean.setLikeNum(bean.getLikeNum() - 1);
        }
        view.onLikeChanged(position);
        view.onItemChanged(position);
    }

    /**
     * A null list is ignored. Each post is wrapped as a post row and appended at the end, and the
     * view is not notified here.
     */
    public void addPosts(List<PostsInfoListBean> postsInfoListBeans) {
        if (postsInfoListBeans == null) {
            return;
        }
        for (int i = 0; i < postsInfoListBeans.size(); i++) {
            items.add(new SocialMultiItemEntity(postsInfoListBeans.get(i)));
        }
    }

    public String getLastPostId() {
        if (items.size() == 0) {
            return "";
        }
        // Scans from the end, skipping rows that are not posts. For [post 5, post 9, non-post] it
        // returns "9", and it returns "" when no post row exists.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i)
                     .isPost()) {
                return items.get(i).postsInfo.getId() + "";
            }
        }
        return "";
    }
}
