/*
 * Defines the calls the certify presenter can make on the activity, such as face detection,
 * results, tips and voice verification.
 */
package com.zenvelix.mine.ui.certify;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface IDCardCertifyContract {
  interface IView extends TrackedPage {
    void startFaceDetect(String bizToken);
    void showCertifyResult(boolean status);
    void showAuthTip(String message, int authCode);
    void startNoAdultActivity();
    void gotoVoiceCertifyPage();
  }

  interface IPresenter extends IBusinessPresenter {
  }
}
