/*
 * Declares the safety instructions contract: a plain presenter interface and a view that receives
 * the loaded manual bean.
 */
package com.cynolio.relx.relx.ui.protocol;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.mine.data.entity.SelectManualBean;

import unnamed.TrackedPage;

public interface SafetyInstructionsContract {

    interface IPresenter extends IBusinessPresenter {
    }

    interface SafetyInstructionsView extends TrackedPage {

        void showSuccess(SelectManualBean bean);
    }
}
