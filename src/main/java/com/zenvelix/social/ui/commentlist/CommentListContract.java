/*
 * Declares the view callbacks the comment list screen offers its presenter, from redrawing and
 * ending refresh to review tips and per-row like animation; the presenter side adds no methods.
 */
package com.zenvelix.social.ui.commentlist;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.ReplyCommentEntity;

import unnamed.TrackedPage;

public interface CommentListContract {
  interface CommentView extends TrackedPage {

    // 刷新列表
    void notifyAdapter();

    // 结束刷新和加载更多
    void finishRefresh();

    void commentSuccess();

    void showVerifyTips(ReplyCommentEntity entity);

    void startCommentLikeAnim(int indexOfItem);
  }

  interface IPresenter extends IBusinessPresenter {

  }
}
