/*
 * Declares what RegisterActivity must offer its presenter, a countdown start and a success
 * callback, next to a presenter interface with no methods of its own.
 */
package com.zenvelix.mine.ui.register;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface RegisterContract {


    interface RegisterView extends TrackedPage {
        /**
         * 显示倒计时
         */
        void showTimeCount();

        /**
         * 注册返回结果
         */
        void showRegisterSuccess();

    }
    interface IPresenter extends IBusinessPresenter{}


}
