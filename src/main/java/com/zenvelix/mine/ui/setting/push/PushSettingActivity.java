/*
 * Shows two push-notification switches and forwards taps to the presenter, which reports state
 * back through showSystemPushSwitch and showPersonalPushSwitch. Each switch's selected flag holds
 * its current state and picks the open or close icon. Every onResume asks the presenter to re-read
 * the system setting, so returning from the system settings screen updates both switches.
 */
package com.zenvelix.mine.ui.setting.push;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * @description 推送设置
 **/
public class PushSettingActivity extends BusinessMvpActivity<PushSettingPresenter> implements PushSettingContract.PushSettingView {
	private ImageView mIvBack;
	private ImageView mIvSystemSwitch;
	private ImageView mIvPersonalSwitch;

	/**
	 * Starts this screen from any Context and passes no extras.
	 */
	public static void gotoPushSettingActivity(Context context) {
		Intent intent = new Intent(context, PushSettingActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void initStatusBar() {
		ImmersionBar.with(this).statusBarColor(R.color.mine_color_FFFFFF).fitsSystemWindows(true).statusBarDarkFont(true).init();
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_push_setting;
	}

	@Override
	public void initView() {
		mIvBack = findViewById(R.id.iv_back);
		mIvSystemSwitch = findViewById(R.id.iv_system_switch);
		mIvPersonalSwitch = findViewById(R.id.iv_personalise_switch);
	}

	@Override
	public void initListener() {
		mIvBack.setOnClickListener(view -> {
			finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
		mIvSystemSwitch.setOnClickListener(view -> {
			mPresenter.openSystemPushSettings();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
		mIvPersonalSwitch.setOnClickListener(view -> {
			// Requests the opposite of the shown state; the presenter changes the switch only
			// after the server call succeeds.
			mPresenter.setPersonalPushOpen(!mIvPersonalSwitch.isSelected());
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
	}

	@Override
	public void showSystemPushSwitch(boolean isOpen) {
		mIvSystemSwitch.setSelected(isOpen);
		mIvSystemSwitch.setImageResource(isOpen ? R.mipmap.mine_icon_derail_open : R.mipmap.mine_icon_derail_close);
		// The personal switch accepts taps only while system notifications are enabled.
		mIvPersonalSwitch.setClickable(isOpen);
	}

	@Override
	public void showPersonalPushSwitch(boolean isOpen) {
		mIvPersonalSwitch.setSelected(isOpen);
		mIvPersonalSwitch.setImageResource(isOpen ? R.mipmap.mine_icon_derail_open : R.mipmap.mine_icon_derail_close);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reading here picks up changes the user made in the system notification settings,
		// which the system switch opens.
		mPresenter.refreshSwitches();
	}
}
