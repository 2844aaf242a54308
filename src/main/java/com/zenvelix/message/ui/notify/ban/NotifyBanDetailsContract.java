/*
 * Declares the presenter and view roles for the report details screen; the view receives the
 * loaded NotifyBean through showSuccessView.
 */
package com.zenvelix.message.ui.notify.ban;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.message.data.entity.NotifyBean;

import unnamed.TrackedPage;

public interface NotifyBanDetailsContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface View2 extends TrackedPage {

       void showSuccessView(NotifyBean ontifyBean);
    }
}
