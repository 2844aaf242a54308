/*
 * Declares the protocol screen contract: a plain presenter interface and a view with one callback
 * per agreement type.
 */
package com.cynolio.relx.relx.ui.protocol;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface ProtocolContract {

    interface IPresenter extends IBusinessPresenter {
    }

    interface ProtocolView extends TrackedPage {

        void showUserProtocol(String str);
        void showPrivacy(String str);
        void showMerge(String str);
    }
}
