/*
 * Declares what the post detail screen and its presenter promise each other. View2 lists the
 * callbacks the presenter uses to refresh the lists, update comment, like, collect and share
 * counts, play like animations and close the screen. IPresenter adds nothing beyond
 * IBusinessPresenter.
 */
package com.zenvelix.social.ui.socialdetail;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.ReplyCommentEntity;

import unnamed.TrackedPage;

public interface SocialDetailContract {

    interface View2 extends TrackedPage {

        /**
         * 刷新推荐
         */
        void notifyRecommendAdapter();

        /**
         * 刷新推荐
         */
        void notifyRecommendAdapterByPosition(int position);

        /**
         * 刷新列表
         */
        void notifyAdapter();

        void setFollowShow(boolean isShow);

        /**
         * 结束刷新
         */
        void finishRefresh();

        void commentSuccess();

        void setCommentNum(int num);

        void showShareView(int shareNum);

        void showCollectView(boolean isCollect, int collectNum);

        void showLikeView(boolean isLike, int likeNum);

        void showVerifyTips(ReplyCommentEntity recheckResult);

        void finishActivity();

        void showGetDataSuc(PostsInfoListBean item, int position);

        void startCommentLikeAnim(int position);

        void startRecommendLikeAnim(int position);

        void showCheckInCardView(boolean isCheck);
    }

    interface IPresenter extends IBusinessPresenter {
    }

}
