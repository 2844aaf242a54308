/*
 * Pairs the skin screen's presenter and view. The view side lists what the presenter can ask the
 * screen to do: show the list, download progress and two dialogs.
 */
package com.zenvelix.relxi.ui.skin;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface SkinContract {
    interface IPresenter extends IBusinessPresenter {
    }

    interface SkinView extends TrackedPage {
        void hideDownLoading();

        void showDownLoading(String progress, boolean isStart);

        void showSkinList(RecyclerView.Adapter adapter);

        void showNetWorkConfirmDialog(boolean isUpdate);

        void showUnLockSkinDialog(String unlockTip, String unlockRuleTarget);
    }
}
