/*
 * Contract for the check-in card challenge screen: the presenter loads one challenge entity and
 * hands it to the view through showChallenge.
 */
package com.zenvelix.social.ui.punchcard;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.CheckInCardChallengeEntity;

import unnamed.TrackedPage;

public interface CheckInCardChallengeContract {

    interface CheckInCardChallengeView extends TrackedPage {
        void showChallenge(CheckInCardChallengeEntity checkInCardChallengeEntity);
    }

    interface IPresenter extends IBusinessPresenter {

    }

}
