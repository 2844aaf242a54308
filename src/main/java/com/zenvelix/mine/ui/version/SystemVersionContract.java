package com.zenvelix.mine.ui.version;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface SystemVersionContract {

    interface View2 extends TrackedPage {
        /**
         * 弹出更新dialog
         * @param title
         * @param desc
         * @param link
         * @param num
         * @param version
         * @param isShowTips
         * @param isForcedUpdate
         */
        void showVersionDialog(String title, String desc, String link, String num, String version,
                               boolean isShowTips, boolean isForcedUpdate);
    }

    interface IPresenter extends IBusinessPresenter {

    }
}
