/*
 * Declares the presenter and view interfaces for the first phone-change step; the view is told
 * when to start the resend countdown and receives the verification token.
 */
package com.zenvelix.mine.ui.user.changephone;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

/**
 * desc 更换手机号
 */
public interface ChangePhoneContract {

    interface IPresenter extends IBusinessPresenter {
    }

    interface View2 extends TrackedPage {
        //倒计时
        void showCutDownTime();

        /**
         * 旧手机号验证码校验通过
         *
         * @param token 校验接口返回的 token
         */
        void showChangeSuccess(String token);
    }
}
