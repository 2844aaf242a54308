/*
 * Defines the view and presenter pair for the Relxi screen. IView lists the display callbacks a
 * presenter can drive: loading, error and empty states, smoke count and GIFs, interaction data,
 * Bluetooth search results, device name and connection state, tab index and page closing. IView is
 * also a TrackedPage.
 */
package com.zenvelix.relxi.ui.relxi;

import android.view.View;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.relxi.data.BleSmokeEntity;
import com.zenvelix.relxi.data.SmokeGifEntity;
import com.zenvelix.relxi.data.SmokeInteractBean;
import com.zenvelix.relxi.data.SmokeInteractDetailBean;

import java.util.List;

import unnamed.TrackedPage;

public interface RelxiContract {

    interface IView extends TrackedPage {

        void showLoading();

        void hideLoading();

        void showNetworkError();

        void hideNetworkError();

        void showEmptyState();

        void finishPage();

        View getPageView();

        void showSmokeNumber(int smokeNumber);

        void showSmokeGif(SmokeGifEntity gif);

        void showInteract(SmokeInteractBean interactBean);

        void showInteractDetail(SmokeInteractDetailBean interactDetailBean);

        void showToast(String string);

        void showBluetoothDevices(List<BleSmokeEntity> bleDevices);

        void hideSearchList();

        void setTabIndex(int position);

        void showGifDetail(SmokeGifEntity gifDetail);

        void showInteractDetailPage(SmokeInteractBean interactDetail);

        void showErrorMessage(String errorMessage);

        void showBluetoothName(String name);

        /**
         * Takes a flag rather than separate show and hide calls, so one method both starts and
         * stops the searching display.
         */
        void setSearching(boolean isSearching);

        void setRefreshing(boolean refreshing);

        void showConnectedState();

        void showUnbindVerifyDialog();
    }

    /**
     * Declares no members; every presenter operation comes from IBusinessPresenter.
     */
    interface IPresenter extends IBusinessPresenter {

    }
}
