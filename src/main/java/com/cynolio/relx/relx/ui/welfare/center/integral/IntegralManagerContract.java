/*
 * Defines the presenter and view contracts for the points manager screen; the view ends refresh
 * and load-more, and refreshes one list selected by a type code.
 */
package com.cynolio.relx.relx.ui.welfare.center.integral;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface IntegralManagerContract {


    interface IPresenter extends IBusinessPresenter {

    }

    interface View2 extends TrackedPage {
        void finishRefreshing();

        void notifyDataChanged(int type);
    }


}
