package com.zenvelix.social.ui.punchcard;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

/**
 * Description: 打卡相关
 */
public interface NewCheckInCardContract {
    /**
     * Every show method either updates views or builds a new dialog on each call, so repeated
     * calls stack dialogs.
     */
    interface CheckInCardView extends TrackedPage {
        /**
         * 展示卡打卡提醒状态（开启、关闭）
         * @param isOpen 是否开启提醒
         */
        void showCheckInCardSwitch(boolean isOpen);

        /**
         * 展示挑战及挑战结果提示
         * @param tips 提示文案
         */
        void showChallengeTips(String tips);

        /**
         * 展示打卡进度
         * @param progress 进度(按天)
         */
        void showProgress(int progress);

        /**
         * 展示第一次挑战弹窗
         */
        void showFirstChallengeDialog();

        /**
         * 展示结束挑战弹窗
         */
        void showEndChallengeDialog();


        /**
         * 展示普通打卡弹窗
         */
        void showNormalCheckInCardDialog();

        /**
         * 展示打卡按钮
         * @param tips 按钮文案
         * @param isBtnClickable 按钮样式
         * @param url 按钮跳转地址
         * @param totalCount 连续打卡天数
         */
        void showCheckInCardBtnTips(final String tips, boolean isBtnClickable, String url, final int totalCount);
    }

    /**
     * Adds no methods. The activity reaches presenter calls through its NewCheckInCardPresenter
     * type.
     */
    interface IPresenter extends IBusinessPresenter {
    }
}
