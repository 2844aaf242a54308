/*
 * Pairs the screen's view callbacks for code countdown and change success with a presenter type
 * extending IBusinessPresenter.
 */
package com.zenvelix.mine.ui.user.change;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface ChangeMemberInformationContract {

        interface ChangeMemberInformationView extends TrackedPage {

            void showTimeCount();

            void showChangeSuccess();

        }

        interface IPresenter extends IBusinessPresenter {

        }
    }
