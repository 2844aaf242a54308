/*
 * Declares the two sides of the punch-card screen. The view side lists the calls the presenter
 * makes to push day counts, reminder state, banners, dialogs, list refreshes and the punch button.
 * The presenter side adds nothing to the shared business presenter contract.
 */
package com.zenvelix.social.ui.punchcard;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.common.bean.CommonBannerEntity;
import com.zenvelix.social.data.entity.PunchSuccessDialogEntity;

import java.util.List;

import unnamed.TrackedPage;

public interface PunchCardContract {

    interface PunchCardView extends TrackedPage {

        void setDayShow(int remainDay, int continuesDay, boolean miss);

        void setRemind(boolean remind);

        void setBannerShow(List<CommonBannerEntity> banners);

        void showPunchSucDialog(PunchSuccessDialogEntity data);

        void showSubLabelSucDialog(String most_label_url);

        void notifyAdapterInPosition(int position);

        void notifyAwardAdapter();
        void notifyFunctionAdapter();
        void notifyPostsAdapter();

        void finishRefresh();

        void startLikeAnim(int position);

        /**
         * Returns true when a dialog was shown instead; the presenter then stops before changing
         * the reminder.
         */
        boolean showNotifyDialog();

        void setPunchCardBtn(boolean showBtn, String text, boolean isRemedy);
    }

    interface IPresenter extends IBusinessPresenter {

    }

}
