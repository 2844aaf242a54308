/*
 * Pairs the growth screen's view callbacks, which the presenter calls to draw the user summary and
 * the task list, with an empty presenter interface.
 */
package com.cynolio.relx.relx.ui.welfare.minegrowingup;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.api.UserGrowingUpBean;

import unnamed.TrackedPage;

public interface MineGrowingUpContract {

    interface MineGrowingUpView extends TrackedPage {

        void showTaskList();

        void showUserView(UserGrowingUpBean body);
    }

    interface IPresenter extends IBusinessPresenter {

    }

}
