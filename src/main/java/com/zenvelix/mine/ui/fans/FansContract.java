/*
 * Contract for the fans screen: the view exposes redraw and follow-result callbacks, and the
 * presenter adds nothing.
 */
package com.zenvelix.mine.ui.fans;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface FansContract {
	interface IPresenter extends IBusinessPresenter {
	}

	interface FansView extends TrackedPage {
		void showFansList();
		void notifyAdapter();
		void followUserSuccess();
	}
}
