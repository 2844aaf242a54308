/*
 * Declares the empty view and presenter contracts for the product wiki result page.
 */
package com.zenvelix.social.ui.search.result.product;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface SearchProductResultContract {
    interface View2 extends TrackedPage {
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
