/*
 * Declares the two callbacks the exchange record presenter uses: one after a page has been merged
 * into the shared list, and one after a request error. The presenter interface adds nothing to its
 * base.
 */
package com.cynolio.relx.relx.ui.welfare.exchange;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface ExchangeRecordContract {
    public interface ExchangeRecordView extends TrackedPage {
        void showExchangeRecordListView();

        void showErrorView();
    }

    public interface IPresenter extends IBusinessPresenter {
    }
}
