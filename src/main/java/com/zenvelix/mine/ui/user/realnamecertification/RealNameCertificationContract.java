/*
 * Declares the view callbacks for phone-change face verification. They cover the two starting
 * states from cached certification, the token hand-offs that start and complete detection, and a
 * failure state that carries the manual-review target.
 */
package com.zenvelix.mine.ui.user.realnamecertification;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface RealNameCertificationContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface RealNameCertificationView extends TrackedPage {

        void showCertificationSuccess();

        void showCertificationFailed();

        void startFaceCheck(String token);

        void faceCheckSuccess(String token);

        void showFaceCertificationFailed(String hint);
    }
}
