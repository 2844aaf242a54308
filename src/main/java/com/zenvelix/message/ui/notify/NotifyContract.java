/*
 * Ties the notification presenter to the view callbacks it drives after loading and marking
 * messages read.
 */
package com.zenvelix.message.ui.notify;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface NotifyContract {

    interface IPresenter extends IBusinessPresenter {}

    interface NotifyView extends TrackedPage {
        void notifyDataChanged();

        void finishRefreshLoad();

        /**
         * Called only after the batch mark-read request succeeds.
         */
        void onMarkAllReadSuccess();
    }

}
