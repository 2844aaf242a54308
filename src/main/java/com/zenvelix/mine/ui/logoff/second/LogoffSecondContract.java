/*
 * Declares the presenter and view roles for the second logoff step; the view only adds
 * showTimeCount, which the presenter calls after a code has been sent.
 */
package com.zenvelix.mine.ui.logoff.second;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface LogoffSecondContract {


        interface IPresenter extends IBusinessPresenter {

        }

        interface View2 extends TrackedPage {

            void showTimeCount();

        }

}
