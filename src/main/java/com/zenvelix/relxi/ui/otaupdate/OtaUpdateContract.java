/*
 * Declares the screen states the presenter can put the OTA view into, and the presenter type the
 * screen is built on.
 */
package com.zenvelix.relxi.ui.otaupdate;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface OtaUpdateContract {

    interface OtaUpdateView extends TrackedPage {
        void newVersionShow();

        void noVersionShow();

        void updateSuccess();

        void setProgressText(String text);

        void setUpdateFail();
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
