/*
 * Declares the presenter and view roles for the record screen: the view shows a week/month record
 * and manages refresh state and dialogs.
 */
package com.zenvelix.relxi.ui.record;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.relxi.data.RecordWeekMonthBean;

import unnamed.TrackedPage;

public interface RecordContract {

    interface IPresenter extends IBusinessPresenter {
    }

    interface IView extends TrackedPage {
        void showRecord(RecordWeekMonthBean recordWeekMonthBean);

        void refreshView();

        /**
         * The flag sets whether the refresh indicator shows.
         */
        void setRefreshing(boolean isRefresh);

        void dismissDialog();
    }
}
