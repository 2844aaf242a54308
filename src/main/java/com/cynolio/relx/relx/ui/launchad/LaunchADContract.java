/*
 * Contract for the launch advert screen: the view shows remaining seconds and can close itself.
 */
package com.cynolio.relx.relx.ui.launchad;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface LaunchADContract {



    interface IPresenter extends IBusinessPresenter {

    }

    interface IView extends TrackedPage {

        void setTimeShow(String time);

        void finishActivity();
    }
}
