/*
 * Declares the contract between the comment screen's presenter and its view: the view redraws the
 * list, ends refresh animations and reacts when mark-all-read succeeds.
 */
package com.zenvelix.message.ui.comment;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface CommentContract {

    interface IPresenter extends IBusinessPresenter {
    }

    interface CommentView extends TrackedPage {
        // 刷新数据
        void notifyDataChanged();
        // 完成刷新
        void finishRefresh();
        // 全部已读成功
        void onReadAllSuccess();
    }
}
