/*
 * Declares the presenter and view sides of the set-count screen; the view's one added duty is
 * refreshSmokeView.
 */
package com.zenvelix.relxi.ui.setsmokenum;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.relxi.data.SmokeNumBean;

import unnamed.TrackedPage;

public interface SetSmokeNumContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface SmokeNumView extends TrackedPage {


        void refreshSmokeView(SmokeNumBean smokeNum, boolean needRefreshNumView);
    }
}
