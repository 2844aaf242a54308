/*
 * Declares the callbacks the topic-apply presenter may invoke on its page, plus an empty presenter
 * interface for that page.
 */
package com.zenvelix.social.ui.topicsquare.apply;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface TopicSquareApplyContract {
    interface ApplyView extends TrackedPage {
        void setApplyBtnEnable(boolean enable);

        void finishCurrentPage();
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
