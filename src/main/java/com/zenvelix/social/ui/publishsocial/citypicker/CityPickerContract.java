/*
 * Declares the city picker's view, which is told when the cities have loaded, and its presenter
 * type.
 */
package com.zenvelix.social.ui.publishsocial.citypicker;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface CityPickerContract {

    interface CityPickerView extends TrackedPage {
        void showSuccess();
    }

    interface IPresenter extends IBusinessPresenter {

    }

}
