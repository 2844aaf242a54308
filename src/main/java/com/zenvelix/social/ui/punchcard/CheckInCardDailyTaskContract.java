/*
 * Contract for the daily task screen: the view only redraws when the presenter's task list
 * changes.
 */
package com.zenvelix.social.ui.punchcard;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface CheckInCardDailyTaskContract {

    interface CheckInCardDailyTaskView extends TrackedPage {
        void notifyTasksChanged();
    }

    interface IPresenter extends IBusinessPresenter {

    }

}
