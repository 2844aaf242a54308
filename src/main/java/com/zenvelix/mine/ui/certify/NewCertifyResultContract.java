/*
 * Declares the result screen's view callbacks and an empty presenter interface extending
 * IBusinessPresenter.
 */
package com.zenvelix.mine.ui.certify;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface NewCertifyResultContract {
    interface NewCertifyResultView extends TrackedPage {
        void showSuccessView();

        void showFiledView();

        void showCheckResult(boolean available);
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
