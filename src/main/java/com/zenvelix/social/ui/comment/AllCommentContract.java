/*
 * Pairs the presenter and view for the all-comments screen. IPresenter adds nothing to
 * IBusinessPresenter, while CommentView lists the callbacks the activity implements for the list,
 * the refresh indicators, the title count, closing and audit prompts.
 */
package com.zenvelix.social.ui.comment;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.ReplyCommentEntity;

import unnamed.TrackedPage;

public interface AllCommentContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface CommentView extends TrackedPage {
        void finishRefresh();

        void showTitleInfo(Integer integer);

        void setLoadEnable(boolean isEnd);

        void refreshList();

        void finishPage();

        void showVerifyTips(ReplyCommentEntity entity);
    }

}
