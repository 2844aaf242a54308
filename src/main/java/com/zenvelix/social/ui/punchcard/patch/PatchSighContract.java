/*
 * Defines the contract for the patch-sign screen: the view refreshes the list, shows the loaded
 * sign info, shows an exchange-success dialog and ends pull-to-refresh.
 */
package com.zenvelix.social.ui.punchcard.patch;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.PatchSignEntity;

import unnamed.TrackedPage;

public interface PatchSighContract {

    interface PatchSignView extends TrackedPage {

        void notifyData();

        void showSuccessView(PatchSignEntity bodyEntity);

        void showExchangeSuccessDialog();

        void finishRefresh();
    }

    interface IPresenter extends IBusinessPresenter {
    }

}
