/*
 * Declares the view callbacks the presenter uses to set each switch on or off; the presenter
 * interface adds no methods of its own.
 */
package com.zenvelix.mine.ui.setting.push;

import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

/**
 * @description 推送设置
 **/
public interface PushSettingContract {
	interface PushSettingView extends TrackedPage {
		void showSystemPushSwitch(boolean isOpen);

		void showPersonalPushSwitch(boolean isOpen);
	}

	interface IPresenter extends IBusinessPresenter {

	}
}
