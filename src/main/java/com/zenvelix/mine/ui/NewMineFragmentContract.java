package com.zenvelix.mine.ui;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface NewMineFragmentContract {

    interface IPresenter extends IBusinessPresenter {
    }

    /**
     * View for NewMineFragmentPresenter; it is notified after each function-list change and after
     * user info is cached.
     */
    interface NewMineFragmentView extends TrackedPage {
        /**
         * 刷新用户信息
         */
        void refreshUserView();

        /**
         * 刷新功能列表
         */
        void notifyFunctionList();

        /**
         * 勋章数量
         * @param gold 金牌
         * @param sliver 银牌
         * @param bronze 铜牌
         */
        void showMedalCount(int gold, int sliver, int bronze);
    }
}
