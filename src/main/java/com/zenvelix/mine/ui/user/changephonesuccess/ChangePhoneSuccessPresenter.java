/*
 * Presenter for the success screen that keeps no state and does no work: onCreate is empty and
 * only a log tag is declared.
 */
package com.zenvelix.mine.ui.user.changephonesuccess;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;

public class ChangePhoneSuccessPresenter extends BusinessPresenter<ChangePhoneSuccessContract.IView> implements ChangePhoneSuccessContract.IPresenter {
    private final static String TAG = ChangePhoneSuccessPresenter.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

}
