/*
 * Shows a static remark screen that closes when the confirm button is tapped. While it is visible
 * it measures time under the scan-rule analytics key. The timer starts in onStart, resumes in
 * onResume, pauses in onPause and ends in onStop, so each stop and start of the screen closes one
 * timing and opens another.
 */
package com.cynolio.relx.relx.ui.qrcode.remark;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessActivity;
import com.cynolio.relx.relx.R;

import unnamed.EventKeys;
import unnamed.SensorsAnalytics;

public class QRCodeRemarkActivity extends BusinessActivity {

    @BindView(R.id.common_titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.tv_member_title)
    TextView mTvMemberTitle;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    public int getContentViewId() {
        return R.layout.activity_qrcode_remark;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        SensorsAnalytics.trackTimerStart(EventKeys.ScanRuleTime.scanRuleTime);

    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsAnalytics.trackTimerResume(EventKeys.ScanRuleTime.scanRuleTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        SensorsAnalytics.trackTimerPause(EventKeys.ScanRuleTime.scanRuleTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        SensorsAnalytics.trackTimerEnd(EventKeys.ScanRuleTime.scanRuleTime);
    }

    /**
     * Bound to the confirm view through the generated binding class; finishing returns the user to
     * the previous screen.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        finish();
    }
}
