/*
 * Groups the presenter and view interfaces of one screen. The presenter adds nothing to
 * IBusinessPresenter. The view has methods for user info, six detail values passed as strings, two
 * switch states, a loading flag, an empty state and a full refresh.
 */
package com.zenvelix.mine.ui;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface MineContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface MineView extends TrackedPage {

        void showUserInfo(String nickname, String avatar, String sex);

        void showDetailInfo(String platOrderCount, String balance, String balanceDesc, String orderCount, String payOrderCount, String payOrderCountDesc);

        void setSwitchStates(boolean isCardOpen,boolean isMedicineOpen);

        void setLoading(boolean active);

        void showEmptyState();

        void refreshView();

    }

}
