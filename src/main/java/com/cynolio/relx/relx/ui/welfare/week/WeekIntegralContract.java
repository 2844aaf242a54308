/*
 * Declares the presenter and view roles for the weekly points report; the view receives the
 * fetched report through showWeekReport.
 */
package com.cynolio.relx.relx.ui.welfare.week;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.WeekIntegralEntity;

import unnamed.TrackedPage;

public interface WeekIntegralContract {
    interface IPresenter extends IBusinessPresenter {

    }

    interface WeekIntegralView extends TrackedPage {
        /**
         * 数据
         */
        void showWeekReport(WeekIntegralEntity entity);
    }
}
