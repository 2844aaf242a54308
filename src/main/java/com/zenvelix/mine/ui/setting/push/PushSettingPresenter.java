/*
 * Reads the system notification permission and the member's personal push flag, and saves changes
 * to that flag through the API. refreshSwitches checks the system setting first: when it is off,
 * the personal switch is shown off without a request; otherwise the member record is fetched.
 * Requests are tied to the view's lifetime through bindUntilDestroy. Each request hides the
 * loading indicator when it finishes and shows a generic error toast on failure.
 */
package com.zenvelix.mine.ui.setting.push;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.api.PushSettingApi;
import com.zenvelix.mine.data.api.UserSelectByIdApi;
import com.zenvelix.mine.data.entity.MemberBean;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.NotificationUtil;
import unnamed.UserPrefs;

/**
 * @description 推送设置
 **/
public class PushSettingPresenter extends BusinessPresenter<PushSettingContract.PushSettingView> implements PushSettingContract.IPresenter {

	/**
	 * Last system notification state read in refreshSwitches; it is written only there.
	 */
	private boolean systemPushEnabled;

	@Override
	public void loadData(Bundle bundle) {
		view.showLoading();
		// Loads only the personal flag; refreshSwitches sets the system switch on resume.
		loadMemberInfo();
	}

	/**
	 * 刷新开关状态
	 */
	public void refreshSwitches() {
		systemPushEnabled = NotificationUtil.isNotificationEnabled(view.getUIContext());
		view.showSystemPushSwitch(systemPushEnabled);
		if (!systemPushEnabled) {
			// With system notifications off, the personal switch is shown off whatever the server
			// holds.
			view.showPersonalPushSwitch(systemPushEnabled);
		} else {
			loadMemberInfo();
		}
	}

	/**
	 * 加载用户个人设置的推送开关状态
	 */
	private void loadMemberInfo() {
		ApiClient.execute(new UserSelectByIdApi(UserPrefs.getId2()).build(), view.bindUntilDestroy())
				.subscribe(response -> {
					onMemberInfoLoaded(response);
				}, error -> {
					onMemberInfoError(error);
				});
	}

	private void onMemberInfoLoaded(ObjectResponse<MemberBean> response) throws Exception {
		view.hideLoading();
		if (response.isSuccess()) {
			// The server sends the flag as an int: 1 means on, and any other value means off.
			int personalPushOpen = response.getBody().getPersonalPushOpen();
			view.showPersonalPushSwitch(personalPushOpen == 1);
		} else {
			ToastUtils.showShort(R.string.mine_request_error);
		}
	}

	private void onMemberInfoError(Throwable error) throws Exception {
		view.hideLoading();
		ToastUtils.showShort(R.string.mine_request_error);
	}

	/**
	 * 开关个人设置的推送
	 */
	public void setPersonalPushOpen(boolean isOpen) {
		view.showLoading();
		// Sends 1 for on and 0 for off.
		ApiClient.execute(new PushSettingApi(isOpen ? 1 : 0).build(), view.bindUntilDestroy())
				.subscribe(response -> {
					onPersonalPushSaved(isOpen, response);
				}, error -> {
					onPersonalPushError(error);
				});
	}

	private void onPersonalPushSaved(boolean isOpen, ObjectResponse<Object> response) throws Exception {
		view.hideLoading();
		if (response.isSuccess()) {
			// The switch flips only after the server confirms; on failure it keeps its old state.
			view.showPersonalPushSwitch(isOpen);
		} else {
			ToastUtils.showShort(R.string.mine_request_error);
		}
	}

	private void onPersonalPushError(Throwable error) throws Exception {
		view.hideLoading();
		ToastUtils.showShort(R.string.mine_request_error);
	}

	/**
	 * 打开系统消息推送设置
	 */
	public void openSystemPushSettings() {
		NotificationUtil.openNotificationSettings(view.getUIContext());
	}

	@Override
	public void onCreate(Bundle bundle) {
	}
}
