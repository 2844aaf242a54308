/*
 * Loads and edits the comments of one post. The post id comes from the arguments, and the user id
 * comes from the login manager. Every request goes through ApiClient, bound to the view's
 * lifetime. Each shows or hides loading, and reports failures with a toast. Paging uses pageIndex:
 * it moves before each request and steps back if a load-more fails. Likes and deletes change
 * entries of the shared list in place and then ask the view to redraw or animate. A new comment
 * either succeeds at once or waits for confirmComment once the user has seen the review tips.
 */
package com.zenvelix.social.ui.commentlist;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.ConfirmCommentApi;
import com.zenvelix.social.data.api.DeletePostCommentApi;
import com.zenvelix.social.data.api.GetPostCommentListApi;
import com.zenvelix.social.data.api.InsertPostCommentApi;
import com.zenvelix.social.data.api.UpdatePostCommentLikeStatusApi;
import com.zenvelix.social.data.entity.GenericPageListResp;
import com.zenvelix.social.data.entity.PostCommentEntity;
import com.zenvelix.social.data.entity.ReplyCommentEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import unnamed.ApiClient;
import unnamed.LoginManager;
import unnamed.ObjectResponse;

/**
 * Comments of one post (extra "id"), 10 a page. The view's adapter wraps getComments(), so this
 * presenter changes the list and the view only redraws.
 */
public class CommentListPresenter extends BusinessPresenter<CommentListContract.CommentView>
        implements CommentListContract.IPresenter {

    /**
     * Stays null if readArguments got no bundle. It is then sent as null in every request.
     */
    private String postId;
    private String currentUserId;
    /**
     * 1-based page number. It is changed before the request is sent, not after the response.
     */
    private int pageIndex = 1;
    private List<PostCommentEntity> comments = new ArrayList<>();

    /**
     * Returns the live list itself, which the adapter also holds, so any change here shows on the
     * next redraw.
     */
    public List<PostCommentEntity> getComments() {
        return comments;
    }

    public String getPostId() {
        return postId;
    }

    @Override
    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            postId = arguments.getString("id");
        }
        // Read on every call, even when there are no arguments. It is used by the list and insert
        // requests.
        currentUserId = LoginManager.getInstance().getUserId();
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        // The first load starts from page 1 and shows the progress UI.
        loadComments(true, true);
    }

    /**
     * isRefresh restarts from page 1; otherwise the next page is requested.
     */
    public void loadComments(final boolean isRefresh, boolean showProgress) {
        // Example: on page 3, loading more requests page 4. If it fails, pageIndex goes back to 3,
        // so the next try asks for page 4 again.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        if (showProgress) {
            view.showLoading();
        }
        // The page number and page size of 10 go to the API as strings.
        ApiClient.request(new GetPostCommentListApi(postId, "0", currentUserId, pageIndex + "", "10").build(),
                view.bindUntilDestroy()).subscribe(new Consumer<GenericPageListResp<PostCommentEntity>>() {
            @Override
            public void accept(GenericPageListResp<PostCommentEntity> resp) throws Exception {
                view.hideLoading();
                view.finishRefresh();
                // A refresh keeps pageIndex at 1 on failure. Only a load-more is rolled back.
                if (!resp.isSuccess()) {
                    if (!isRefresh) {
                        pageIndex--;
                    }
                    ToastUtils.showShort(resp.getMessage());
                    return;
                }
                // Page 1 replaces the list, later pages append to it.
                if (pageIndex == 1) {
                    comments.clear();
                }
                // A null data list leaves the rows unchanged, but the view is still told to
                // redraw.
                if (resp.getData() != null) {
                    comments.addAll(resp.getData());
                }
                view.notifyAdapter();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.hideLoading();
                view.finishRefresh();
                if (!isRefresh) {
                    pageIndex--;
                }
                ToastUtils.showShort(R.string.social_request_error);
            }
        });
    }

    /**
     * Likes or unlikes the comment at position; the API takes "1" to like and "2" to unlike.
     */
    public void toggleLike(final int position) {
        // position must be a valid index in comments, or get throws before any request is made.
        final PostCommentEntity comment = comments.get(position);
        // Uses the same rule as PostCommentEntity.isLike(): any int above 0 means liked.
        final boolean isLike = comment.getIsLike() > 0;
        view.showLoading();
        ApiClient.request(new UpdatePostCommentLikeStatusApi(comment.getId() + "",
                isLike ? UpdatePostCommentLikeStatusApi.STATUS_LIKE_CANCEL : UpdatePostCommentLikeStatusApi.STATUS_LIKE).build(),
                view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<Object>>() {
            @Override
            public void accept(ObjectResponse<Object> response) throws Exception {
                view.hideLoading();
                if (response.isSuccess()) {
                    // Example: a liked comment with 5 likes becomes isLike 0 and likeNum 4.
                    // Nothing changes locally until the server says it succeeded.
                    comment.setIsLike(isLike ? 0 : 1);
                    comment.setLikeNum(comment.getLikeNum() + (isLike ? -1 : 1));
                    // Only the like animation at this position runs. The list is not redrawn as a
                    // whole.
                    view.startCommentLikeAnim(position);
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.hideLoading();
                ToastUtils.showShort(R.string.social_request_error);
            }
        });
    }

    /**
     * Sends a comment on the post (parentId "0") or a reply to the comment parentId.
     */
    public void submitComment(String content, String objectType, String parentId) {
        // Null or empty content shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.social_detail_comment_not_null);
            return;
        }
        view.showLoading();
        ApiClient.request(new InsertPostCommentApi(postId, content, objectType, currentUserId, parentId).build(),
                view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<ReplyCommentEntity>>() {
            @Override
            public void accept(ObjectResponse<ReplyCommentEntity> response) throws Exception {
                view.hideLoading();
                // A successful response with no body counts as a failure and shows the server
                // message.
                if (response.isSuccess() && response.getBody() != null) {
                    // A comment under review first shows its tips; the list reloads once they are
                    // confirmed.
                    if (response.getBody().need_tip) {
                        view.showVerifyTips(response.getBody());
                    } else {
                        view.commentSuccess();
                    }
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.hideLoading();
                ToastUtils.showShort(R.string.social_request_error);
            }
        });
    }

    // 确认看过
    public void confirmComment(ReplyCommentEntity entity) {
        // Sends a JSON object with one key, comment_id. No loading indicator is shown for this
        // call.
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", entity.comment_id + "");
        ApiClient.request(new ConfirmCommentApi(GsonUtils.toJson(params)).build(),
                view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<Object>>() {
            @Override
            public void accept(ObjectResponse<Object> response) throws Exception {
                if (response.isSuccess()) {
                    view.commentSuccess();
                } else {
                    // On failure this shows the generic error, not the server's message.
                    ToastUtils.showShort(R.string.social_request_error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastUtils.showShort(R.string.social_request_error);
            }
        });
    }

    /**
     * Deletes the comment at position; on success it leaves the list and the view redraws.
     */
    public void deleteComment(final int position) {
        view.showLoading();
        // The id is read at call time from the comment at position.
        ApiClient.request(new DeletePostCommentApi(comments.get(position).getId() + "").build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            ToastUtils.showShort(R.string.social_comment_delete_tips);
                            // The row is dropped locally only after the server confirms, then the
                            // whole list redraws.
                            comments.remove(position);
                            view.notifyAdapter();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.hideLoading();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }
}
