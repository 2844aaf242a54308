/*
 * Declares the voice page's single finishPage callback and an empty presenter interface.
 */
package com.zenvelix.mine.ui.certify;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface VoiceCertifyContract {
    interface VoiceCertifyView extends TrackedPage {
        void finishPage();
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
