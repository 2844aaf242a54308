/*
 * Contract for the record screen: the view exposes only a redraw hook, and the presenter adds
 * nothing to the base.
 */
package com.zenvelix.social.ui.punchcard;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface ChallengeRecordContract {

    interface ChallengeRecordView extends TrackedPage {
        void notifyDataChange();
    }

    interface IPresenter extends IBusinessPresenter {

    }
}
