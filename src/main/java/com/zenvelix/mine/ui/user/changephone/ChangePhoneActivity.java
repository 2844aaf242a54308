/*
 * Runs the first step of changing the bound phone number: it shows the current number masked, lets
 * the user request a code and type it, and submits the code. The phone comes in through the intent
 * extra and drives both presenter calls. sendCode6 success comes back as showCutDownTime, which
 * runs a 60-second resend lock. checkCode4 success comes back as showChangeSuccess with a token,
 * which opens the confirmation step. A link also leads to real-name certification for users who
 * cannot receive texts.
 */
package com.zenvelix.mine.ui.user.changephone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import unnamed.SensorsAnalytics;
import unnamed.ColorClickableSpan;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.EventKeys;
import unnamed.LanguageManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MineRouter;
import io.reactivex.Observable;

/**
 * desc  : 更换手机号第一步
 */
public class ChangePhoneActivity extends BusinessMvpActivity<ChangePhonePresenter> implements ChangePhoneContract.View2 {

    private static final String TAG = ChangePhoneActivity.class.getSimpleName();

    /**
     * Intent extra key that gotoChangePhoneActivity writes and initView reads.
     */
    public static final String PARAM_PHONE = "PARAM_PHONE";

    private TextView mTvBindPhone, mTvSendCode,mTvCommit, mTvOther;
    private EditText mEtCode;
    private ImageView mIvBack;

    private String mPhone;
    /**
     * Set in initView to 1 when LanguageManager reports type 0 and to 2 for any other type, then
     * passed to sendCode6 as its cpId.
     */
    private int mLanguageType = 0;
    /**
     * Holds the countdown subscriptions so that onDestroy can stop them before they touch views
     * that are gone.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_changephone;
    }

    /**
     * 跳转到此页面
     *
     * @param context 上下文
     * @param phone   手机号
     */
    public static void gotoChangePhoneActivity(Context context, String phone) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        intent.putExtra(PARAM_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mPhone = getIntent().getStringExtra(PARAM_PHONE);
        mTvBindPhone = findViewById(R.id.tv_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvSendCode = findViewById(R.id.tv_get_code);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvOther = findViewById(R.id.tv_other);
        mIvBack = findViewById(R.id.iv_close);

        if (LanguageManager.getInstance().getLanguageType() == 0) {
            mLanguageType = 1;
        } else {
            mLanguageType = 2;
        }
        // Index 11 falls just after the space, so only the trailing phrase "其他验证方式" is the blue
        // clickable link; the click opens real-name certification and records a tracking event.
        SpannableString spannableString = new SpannableString("无法接收短信，请使用 其他验证方式");
        spannableString.setSpan(new ColorClickableSpan(Color.parseColor("#287DF2")) {
                                    @Override
                                    public void onClick(View widget) {
                                        MineRouter.openRealNameCertify(ChangePhoneActivity.this);
                                        SensorsAnalytics.eventBuilder()
                                                .track(EventKeys.UserJourney.accountExchangeAgeVerify);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                    }
                                }, 11, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        mTvOther.setMovementMethod(LinkMovementMethod.getInstance());
        mTvOther.setText(spannableString);
        // Hides the middle four digits of an 11-digit number: "13812345678" becomes "138****5678";
        // a string with no run of 11 digits is shown unchanged.
        String phone = mPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mTvBindPhone.setText("当前绑定手机号：" + phone);
    }

    @Override
    public void initListener() {
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button looks active and accepts taps only while the code field is
                // non-empty.
                mTvCommit.setSelected(!TextUtils.isEmpty(s.toString()));
                mTvCommit.setClickable(!TextUtils.isEmpty(s.toString()));
            }
        });
        mTvCommit.setOnClickListener(v -> {
            mPresenter.checkCode4(mPhone, mEtCode.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // setOnClickListener makes the view clickable, so the empty-field state must be applied
        // again after the listener is set.
        mTvCommit.setClickable(!TextUtils.isEmpty(mEtCode.getText().toString()));
        mTvSendCode.setOnClickListener(v -> {
            // The countdown is not started here; it waits until the presenter reports a successful
            // send.
            mPresenter.sendCode6(mPhone, mLanguageType);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mIvBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void showCutDownTime() {
        mTvSendCode.setSelected(true);
        mTvSendCode.setTextColor(getResources().getColor(R.color.mine_color_00AF98));
        mTvSendCode.setClickable(false);
        // Emits 0 through 60, with the first value at once and the rest one second apart, on a
        // background scheduler. observeOn moves the ticks to the main thread because they change
        // views.
        disposable.add(Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Counts down from 60 to 0: the first tick shows "60s重新获取", and the 61st tick,
                    // 60 seconds later, restores the button so it can be tapped again.
                    long mill = 60 - aLong;
                    if (mill == 0) {
                        mTvSendCode.setSelected(false);
                        mTvSendCode.setTextColor(getResources().getColor(R.color.white));
                        mTvSendCode.setClickable(true);
                        mTvSendCode.setText("获取验证码");
                    } else {
                        mTvSendCode.setText(mill + "s重新获取");
                    }
                }));
    }

    @Override
    public void showChangeSuccess(String token) {
        // The token from the code check is passed on so the next screen can prove that this step
        // succeeded.
        MineRouter.openConfirmChangePhone(this, token, "手机号码验证");
    }

    @Override
    public void onDestroy() {
        // Disposing stops a running countdown so it cannot update this activity's views after it
        // is destroyed.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
