/*
 * Declares the presenter and view roles for the points product detail page; the view only needs
 * showWeb to display a fetched address.
 */
package com.cynolio.relx.relx.ui.welfare.product;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

/**
 *@Description 积分商品详情页面显示
 */
public interface IntegralProductDetailContract {

    interface IPresenter extends IBusinessPresenter {

    }

    interface IntegralProductDetailView extends TrackedPage {
        void showWeb(String url);
    }

}
