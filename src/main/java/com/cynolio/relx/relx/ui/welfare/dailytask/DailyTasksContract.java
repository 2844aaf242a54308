/*
 * Declares what the daily task presenter may call on its screen: one call delivers the experience
 * summary, and the other signals that the shared task list has been refilled. The presenter
 * interface adds nothing to its base.
 */
package com.cynolio.relx.relx.ui.welfare.dailytask;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.GetHomePageIntegralBean;

import unnamed.TrackedPage;

public interface DailyTasksContract {
    public interface DailyTasksView extends TrackedPage {
        void showHomePageIntegral(GetHomePageIntegralBean body);
        void showUserTask();
    }

    public interface IPresenter extends IBusinessPresenter {

    }
}
