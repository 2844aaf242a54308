package com.zenvelix.mine.ui.setting;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

/**
 * Declares the settings screen's presenter type and a tracked view whose one callback, logout(),
 * reports a finished logout.
 */
public interface AppSettingContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface View2 extends TrackedPage {

        /**
         * 退出登录成功
         */
        void logout();
    }
}
