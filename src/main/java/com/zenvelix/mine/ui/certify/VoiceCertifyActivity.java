/*
 * Voice-code verification screen. It shows phoneNumber and, one second after setup, asks the
 * presenter to request a voice code for it. The input pad enables the commit button once at least
 * 4 characters are filled. Commit sends the stored code to the presenter's check. The presenter
 * ends the page through finishPage, which returns RESULT_CODE to the caller.
 */
package com.zenvelix.mine.ui.certify;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelix.android.widget.vcodepad.VCodeInputPad;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import unnamed.BitsInputtingListener;

public class VoiceCertifyActivity extends BusinessMvpActivity<VoiceCertifyPresenter> implements VoiceCertifyContract.VoiceCertifyView {
    /**
     * Result code 2 is what finishPage hands back to the caller.
     */
    public static final int RESULT_CODE = 2;
    private ImageView mIvBack;
    private TextView mTvPhoneNumber;
    private TextView mTvCommit;
    private VCodeInputPad mVcInput;
    /**
     * Read in initView, both for display and for the delayed voice-code request.
     */
    public String phoneNumber;
    private String code;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_voice_certify;
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvPhoneNumber = findViewById(R.id.tv_phone_number);
        mTvCommit = findViewById(R.id.tv_commit);
        mVcInput = findViewById(R.id.vc_input);
        mTvPhoneNumber.setText(phoneNumber);
        // Waits 1000 ms on the main looper before requesting the voice code.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestVoiceCode(phoneNumber);
            }
        },1000);
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvCommit.setOnClickListener(view -> {
            // The selected state serves as the enabled flag, so taps before a full code do nothing
            // but tracking.
            if (mTvCommit.isSelected()) {
                mPresenter.checkVoiceCode(code);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mVcInput.setBitsInputtingListener(new BitsInputtingListener() {
            @Override
            public void onFillCompleted(String content) {
                // A fill shorter than 4 chars deselects commit, so any earlier code stays stored
                // but cannot be sent.
                if (content.length() >= 4) {
                    code = content;
                    mTvCommit.setSelected(true);
                } else {
                    mTvCommit.setSelected(false);
                }
            }
        });
    }

    @Override
    public void finishPage() {
        setResult(RESULT_CODE);
        finish();
    }
}
