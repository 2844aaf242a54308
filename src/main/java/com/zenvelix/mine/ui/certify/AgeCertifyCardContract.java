/*
 * Declares the view and presenter roles for the certification card page, which the card activity
 * and its presenter implement.
 */
package com.zenvelix.mine.ui.certify;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface AgeCertifyCardContract {
    interface AgeCertifyCardView extends TrackedPage {

        /**
         * 查询成功返回名片，名片可能不存在，不影响正常逻辑
         *
         * @param imgUrl 名片地址，可空
         */
        void showQuerySuccess(String imgUrl);
    }

    interface IPresenter extends IBusinessPresenter {

    }
}
