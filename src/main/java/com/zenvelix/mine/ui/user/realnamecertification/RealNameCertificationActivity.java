/*
 * Decides, from cached age-certification state, whether the user may go on to change their phone
 * number. Certified users get a start button that asks for camera and storage permissions. The
 * presenter then fetches a token, startFaceCheck runs the SDK's pre-detection, onPreFinish starts
 * detection, and onDetectFinish hands the liveness data back to the presenter for upload. A
 * successful upload opens the phone-change confirmation with the returned token. Server failures
 * switch the page to a retry state with an optional manual-review link, and uncertified users get
 * a button to ID-card certification instead.
 */
package com.zenvelix.mine.ui.user.realnamecertification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EventKeys;
import unnamed.MineRouter;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;

public class RealNameCertificationActivity extends BusinessMvpActivity<RealNameCertificationPresenter> implements
        DetectCallback, PreCallback, RealNameCertificationContract.RealNameCertificationView {

    private static final String TAG = RealNameCertificationActivity.class.getSimpleName();
    /**
     * Host and language are passed to preDetect on every face check.
     */
    private static final String FACE_VERIFY_HOST_ZN = "https://api.megvii.com";
    private static final String FACE_VERIFY_LANGUAGE = "zh";

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvTips;
    private TextView mTvPersonCert;
    private TextView mTvBtn;
    private ImageView mIvBack;

    /**
     * Liveness SDK singleton taken in initView. The same instance runs pre-detection and
     * detection, and reports back to this activity through the PreCallback and DetectCallback
     * methods.
     */
    private MegLiveManager mMegLiveManager;

    /**
     * Starts the screen with no extras, since its state comes from the presenter's cache reads.
     */
    public static void gotoRealNameCertificationActivity(Context context) {
        context.startActivity(new Intent(context, RealNameCertificationActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_realnamecertification;
    }

    @Override
    public void initView() {
        mIvIcon = findViewById(R.id.iv_icon);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTips = findViewById(R.id.tv_tips);
        mTvBtn = findViewById(R.id.tv_btn);
        mIvBack = findViewById(R.id.iv_back);
        mTvPersonCert = findViewById(R.id.tv_person_certification);

        mMegLiveManager = MegLiveManager.getInstance();
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void showCertificationSuccess() {
        // Setting the button listener here replaces any listener set by the failure states, so the
        // button always does what the last shown state set up.
        mIvIcon.setImageResource(R.mipmap.icon_certification_success);
        mTvTitle.setText("您的账号已实名认证");
        mTvTips.setVisibility(View.VISIBLE);
        mTvTips.setText("为保护您的账号隐私安全我们需要确保更换\n手机号由您本人亲自操作\n请先通过人脸识别检测");
        mTvBtn.setText("开始检测");
        mTvBtn.setOnClickListener(v -> {
            requestCameraPerm();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void requestCameraPerm() {
        // The camera and storage groups must both be granted before the presenter is asked for a
        // face token. On denial only a toast appears and the page stays as it is.
        PermissionUtils.permissionGroup("CAMERA", "STORAGE").callback(
                new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        mPresenter.startFaceVerify();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请开启相机和存储权限，否则认证功能将无法使用");
                    }
                }).request();
    }

    @Override
    public void startFaceCheck(String token) {
        // Pre-detection reports back through onPreStart and onPreFinish. The application context
        // is passed rather than the activity.
        mMegLiveManager.preDetect(getApplicationContext(), token, FACE_VERIFY_LANGUAGE, FACE_VERIFY_HOST_ZN, this);
    }

    @Override
    public void faceCheckSuccess(String token) {
        // The token here is the one returned by the liveness upload, not the one given to the SDK.
        MineRouter.openConfirmChangePhone(this, token, "年龄验证");
    }

    @Override
    public void showFaceCertificationFailed(String hint) {
        // The retry button goes back through the permission request. The review link is followed
        // only when hint is non-empty, so with an empty hint a tap is only recorded by click
        // tracking.
        mIvIcon.setImageResource(R.mipmap.icon_certification_failed);
        mTvTitle.setText("您的年龄认证失败！");
        mTvTips.setVisibility(View.GONE);
        mTvTips.setText("");
        mTvBtn.setText("重新认证");
        mTvBtn.setOnClickListener(v -> {
            requestCameraPerm();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvPersonCert.setVisibility(View.VISIBLE);
        mTvPersonCert.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(hint)) {
                RouterUtils.navigate(hint);
                SensorsAnalytics.eventBuilder().track(EventKeys.UserJourney.accountExchangeAgeVerifyReview);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Unlike the other two states, this button opens ID-card certification instead of starting
     * face detection.
     */
    @Override
    public void showCertificationFailed() {
        mIvIcon.setImageResource(R.mipmap.icon_certification_failed);
        mTvTitle.setText("您的账号尚未通过实名认证\n请通过实名认证后进行账号申诉");
        mTvTips.setVisibility(View.GONE);
        mTvTips.setText("");
        mTvBtn.setText("前往认证");
        mTvBtn.setOnClickListener(v -> {
            MineRouter.openIdCardCertify(4, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onPreStart() {
        // Loading shown here is hidden again in onPreFinish.
        showLoading();
    }

    @Override
    public void onPreFinish(String token, int errorCode, String msg) {
        hideLoading();
        // 1000 counts as success here and in onDetectFinish. Detection then starts with vertical
        // detection type 0, and any other code only shows a toast.
        if (errorCode == 1000) {
            mMegLiveManager.setVerticalDetectionType(0);
            mMegLiveManager.startDetect(this);
        } else {
            showError(msg);
        }
    }

    /**
     * Maps the SDK's message to a toast: two known messages get specific texts and any other gets
     * a generic liveness failure text. Unlike server failures, these SDK errors do not switch the
     * page to the failed state.
     */
    private void showError(String msg) {
        hideLoading();
        if ("ILLEGAL_PARAMETER".equals(msg)) {
            ToastUtils.showShort("信息输入有误，请检查");
        } else if ("NETWORK_ERROR".equals(msg)) {
            ToastUtils.showShort("请检查网络连接是否可用");
        } else {
            ToastUtils.showShort("活体检测失败");
        }
    }

    @Override
    public void onDetectFinish(String token, int errorCode, String msg, String data) {
        // Loading shown here is hidden by the presenter's upload callbacks. data is the SDK's
        // liveness result and is sent together with the token.
        if (errorCode == 1000) {
            showLoading();
            mPresenter.uploadLivenessData(token, data);
        } else {
            showError(msg);
        }
    }
}
