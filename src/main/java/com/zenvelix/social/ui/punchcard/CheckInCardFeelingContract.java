/*
 * Contract for the feelings list screen: the view only redraws when the presenter's paged list
 * changes.
 */
package com.zenvelix.social.ui.punchcard;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface CheckInCardFeelingContract {

    interface CheckInCardFeelingView extends TrackedPage {
        void notifyFeelingsChanged();
    }

    interface IPresenter extends IBusinessPresenter {

    }

}
