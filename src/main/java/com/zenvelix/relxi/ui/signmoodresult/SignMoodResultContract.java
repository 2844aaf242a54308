/*
 * Pairs this screen's view and presenter roles; neither adds members to its parent interface.
 */
package com.zenvelix.relxi.ui.signmoodresult;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface SignMoodResultContract {

    interface View2 extends TrackedPage {


    }

    interface IPresenter extends IBusinessPresenter {

    }
}
