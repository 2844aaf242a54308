/*
 * Declares the contract between the coin detail screen and its presenter. The view side receives
 * list-refresh, balance and avatar/level callbacks, and the presenter side adds nothing beyond the
 * base business presenter.
 */
package com.cynolio.relx.relx.ui.welfare.coin;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.CoinDetailWrapBean;

import unnamed.TrackedPage;

public interface CoinDetailContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface CoinDetailView extends TrackedPage {

        void showListView();

        void showUserCoinView(CoinDetailWrapBean coinDetailBeanApi);

        void showUserIconAndLevel(int level, String iconUrl);
    }

}
