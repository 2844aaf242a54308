/*
 * Declares the parent label screen's presenter and a tracked view that can stop its refresh
 * indicator and redraw the label row.
 */
package com.zenvelix.social.ui.labelsocial.parentlabel;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface ParentLabelContract {
    interface IPresenter extends IBusinessPresenter {
    }

    interface ParentLabelView extends TrackedPage {
        void finishRefresh();

        void notifyLabelAdapter();
    }

}
