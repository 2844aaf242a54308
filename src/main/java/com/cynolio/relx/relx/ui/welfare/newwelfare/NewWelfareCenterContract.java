/*
 * Defines how the welfare center presenter and its view talk: the presenter interface adds nothing
 * to its base, and the view gets user, exchange, activity config, tab and commodity updates.
 */
package com.cynolio.relx.relx.ui.welfare.newwelfare;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.WelfareActiveConfigBean;
import com.cynolio.relx.relx.bean.WelfareExchangeBean;
import com.cynolio.relx.relx.bean.WelfareHiCoinTabBean;
import com.cynolio.relx.relx.bean.WelfareUserBean;

import java.util.List;

import unnamed.TrackedPage;

public interface NewWelfareCenterContract {

    public interface IPresenter extends IBusinessPresenter{

    }

    public interface NewWelfareCenterView extends TrackedPage {
        void showUser(WelfareUserBean bean);

        void showExchange(WelfareExchangeBean bean);

        void showActiveConfig(WelfareActiveConfigBean bean);

        void showTabs(List<WelfareHiCoinTabBean> tabs);

        /**
         * Carries no data; the presenter refills the list returned by getCommodities before it
         * calls this.
         */
        void showCommodities();

    }
}
