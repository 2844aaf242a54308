/*
 * Pairs the logoff confirmation view, which needs only a success callback, with a presenter
 * interface that adds no methods.
 */
package com.zenvelix.mine.ui.logoff.third;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface LogoffThirdContract {


    interface LogoffView extends TrackedPage {
     void showLogoffSuccess();

    }
    interface IPresenter extends IBusinessPresenter{}


}
