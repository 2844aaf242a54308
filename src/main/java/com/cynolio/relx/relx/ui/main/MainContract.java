/*
 * Declares the contract between the main screen and its presenter. The presenter adds nothing to
 * the base presenter interface. The view receives the newest app-version config and the activity
 * red-packet config, and is asked to open the red-packet page and to handle a push jump.
 */
package com.cynolio.relx.relx.ui.main;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.AppNewestVersionConfigVo;
import com.cynolio.relx.relx.bean.GeneralActivityConfigVo;
import com.cynolio.relx.relx.bean.HomeRedPackageEntity;

import unnamed.TrackedPage;

public interface MainContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface MainView extends TrackedPage {

        /**
         * 更新Config
         */
        void updateAppConfig(AppNewestVersionConfigVo config);

        /**
         * 刷新活动红包
         */
        void refreshAcRedPackage(GeneralActivityConfigVo config);

        /**
         * 启动红包页面
         */
        void startRedPackage(boolean isSubTab, HomeRedPackageEntity mHomeRedPackage);

        /**
         * 推送跳转
         */
        void pushJump();
    }
}
