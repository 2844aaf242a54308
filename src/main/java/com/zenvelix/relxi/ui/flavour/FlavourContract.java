package com.zenvelix.relxi.ui.flavour;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.relxi.data.FlavourDistributeBean;

import unnamed.TrackedPage;

/**
 * 口味分析 Contract
 */
public interface FlavourContract {
    /**
     * The presenter calls the three show*Data methods only after local records have been merged
     * into its taste list.
     */
    interface FlavourView extends TrackedPage {

        /**
         * show content or empty layout
         * @param show true to show the content, false to show the empty layout
         */
        void showContent(boolean show);

        /**
         * show pie data
         */
        void showPieData();

        /**
         * show bar data
         */
        void showBarData();

        /**
         * show other data
         */
        void showOtherData(FlavourDistributeBean flavourDistributeBean);

    }

    interface IPresenter extends IBusinessPresenter {
    }
}
