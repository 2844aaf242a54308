/*
 * Declares the callbacks the report presenter makes on its view, and the presenter's marker type.
 */
package com.zenvelix.social.ui.report;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface ReportContract {

    interface IReportView extends TrackedPage {

        void notifyAdapter();

        void finishActivity();
    }

    interface IPresenter extends IBusinessPresenter {

    }
}
