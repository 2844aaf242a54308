/*
 * Declares the callbacks the fans screen offers its presenter, plus a presenter type that adds
 * nothing to IBusinessPresenter.
 */
package com.zenvelix.message.ui.fans;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface FansContract {
    interface FansView extends TrackedPage {
        void notifyDataChanged();

        void finishRefreshing();

        void onReadAllSuccess();
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
