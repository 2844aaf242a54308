/*
 * Loads a post's comments page by page, and deletes, sends and confirms comments for the view
 * behind AllCommentContract.CommentView. loadComments asks for ten comments per page for the
 * stored post, post author and current user. handlePageResult merges each page into the shared
 * comments list, which the view reads through getComments and redraws on refreshList. After a
 * delete, send or confirm succeeds, the list is reloaded from page 1 rather than edited in place.
 * setPostId, setPostUserId and initData must run before any request, because every request reads
 * the fields they set.
 */
package com.zenvelix.social.ui.comment;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.ConfirmCommentApi;
import com.zenvelix.social.data.api.DeletePostCommentApi;
import com.zenvelix.social.data.api.GetPostCommentListApi;
import com.zenvelix.social.data.api.InsertPostCommentApi;
import com.zenvelix.social.data.entity.GenericPageListResp;
import com.zenvelix.social.data.entity.PostCommentEntity;
import com.zenvelix.social.data.entity.ReplyCommentEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginManager;
import unnamed.ObjectResponse;
import unnamed.StringHelper;

/**
 * 获取所有评论
 */
public class AllCommentPresenter extends BusinessPresenter<AllCommentContract.CommentView>
    implements AllCommentContract.IPresenter {
  private String currentUserId;                        // 用户ID
  private String postId;                               // 帖子ID
  private String postUserId;                           // 帖子用户ID

  /**
   * Page numbers start at 1. A refresh resets this to 1 and load-more increments it before the
   * request, so it names the page just requested; a failed load-more steps it back.
   */
  private int pageIndex = 1;
  /**
   * The view reads this list through getComments, and this field is never reassigned. It is
   * cleared only when page 1 arrives; any other page is appended to it.
   */
  private List<PostCommentEntity> comments = new ArrayList<>();

  public String getCurrentUserId() {
    return currentUserId;
  }

  public List<PostCommentEntity> getComments() {
    return comments;
  }

  public void setPostId(String postId) {
    this.postId = postId;
  }

  public void setPostUserId(String postUserId) {
    this.postUserId = postUserId;
  }

  @Override
  public void initData(Bundle bundle) {
    super.initData(bundle);
    // The ID is read once here, and every later request sends this cached value.
    currentUserId = LoginManager.getInstance().getUserId();
  }

  @Override
  public void onViewCreated(Bundle bundle) {

  }

  /**
   * isRefresh chooses between reloading page 1 and fetching the next page. The index changes
   * before the request so the response handler can compare it with totalPage. For example, after
   * pages 1 and 2, load-more sets it to 3, and a failure sets it back to 2.
   */
  public void loadComments(boolean isRefresh, boolean showProgress) {
    if (isRefresh) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
    ApiClient.request(new GetPostCommentListApi(postId, postUserId, currentUserId, pageIndex + "", "10").build(),
        view.bindUntilDestroy()).subscribe(new Consumer<GenericPageListResp<PostCommentEntity>>() {
      @Override
      public void accept(GenericPageListResp<PostCommentEntity> resp) throws Exception {
        // Both spinners are stopped before the result is handled, so they stop even when the
        // server rejects the page.
        view.finishRefresh();
        handlePageResult(resp);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) throws Exception {
        // Only load-more rolls back, so a retry asks for the same page again; a refresh stays on
        // page 1.
        if (!isRefresh) {
          pageIndex--;
        }
        view.finishRefresh();
        ToastUtils.showShort(R.string.social_request_error);
      }
    });
  }

  /**
   * A rejected response shows the server message and leaves the list and the load-more state
   * unchanged.
   */
  private void handlePageResult(GenericPageListResp<PostCommentEntity> resp) {
    if (!resp.isSuccess()) {
      ToastUtils.showShort(resp.getMessage());
      return;
    }
    if (resp != null && resp.getData() != null) {
      List<PostCommentEntity> data = resp.getData();
      Integer totalPage = resp.getTotalPage();
      Integer totalRecord = resp.getTotalRecord();
      if (totalRecord != null) {
        view.showTitleInfo(totalRecord);
      }
      // With pageIndex 2 and totalPage 3, load-more stays enabled; once pageIndex reaches 3, it is
      // turned off.
      if (totalPage != null) {
        // 还有下一页时才允许加载更多
        view.setLoadEnable(pageIndex < totalPage);
      }
      if (data != null) {
        // A page-1 result replaces the whole list, so a refresh drops comments that were deleted;
        // later pages are appended in order.
        if (pageIndex == 1) {
          comments.clear();
        }
        comments.addAll(data);
        // 刷新列表
        view.refreshList();
      }
    }
  }

  // finishOnSuccess 删除成功之后是否关闭页面，否则刷新数据
  public void deleteComment(boolean finishOnSuccess, String commendId) {
    // finishOnSuccess chooses between closing the page and reloading from page 1. A failed delete
    // keeps the page open and leaves the list unchanged.
    view.showLoading();
    ApiClient.request(new DeletePostCommentApi(commendId).build(), view.bindUntilDestroy())
        .subscribe(new Consumer<ObjectResponse<Object>>() {
          @Override
          public void accept(ObjectResponse<Object> response) throws Exception {
            view.hideLoading();
            if (response.isSuccess()) {
              ToastUtils.showShort(R.string.social_comment_delete_tips);
              if (finishOnSuccess) {
                view.finishPage();
              } else {
                loadComments(true, true);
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

  // 提交评论
  public void sendComment(String comment, String commentId, String parentId) {
    // Empty text is rejected before the loading indicator appears, so there is nothing to hide
    // afterwards.
    if (StringHelper.isEmpty(comment)) {
      ToastUtils.showShort(R.string.social_detail_comment_not_null);
      return;
    }
    view.showLoading();
    // commentId and parentId are passed through unchanged, so the caller decides what each one
    // targets.
    ApiClient.request(new InsertPostCommentApi(postId, comment, commentId, currentUserId, parentId).build(),
        view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<ReplyCommentEntity>>() {
      @Override
      public void accept(ObjectResponse<ReplyCommentEntity> response) throws Exception {
        view.hideLoading();
        if (response.isSuccess() && response.getBody() != null) {
          // When the server sets need_tip, the view gets the whole returned entity to show its
          // tips, and the list is not reloaded here.
          if (response.getBody().need_tip) {
            view.showVerifyTips(response.getBody());
          } else {
            loadComments(true, true);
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
    // The body is a JSON object holding only comment_id as a string. For example, an ID of 42
    // becomes {"comment_id":"42"}.
    Map<String, String> params = new HashMap<>();
    params.put("comment_id", entity.comment_id + "");
    ApiClient.request(new ConfirmCommentApi(GsonUtils.toJson(params)).build(),
        view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<Object>>() {
      @Override
      public void accept(ObjectResponse<Object> response) throws Exception {
        // A confirmed comment is shown by reloading from page 1.
        if (response.isSuccess()) {
          loadComments(true, true);
        } else {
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
}
