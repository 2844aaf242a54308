/*
 * Collects a new phone number and a verification code, then confirms the change through a dialog.
 * The launcher passes a token and a source string as extras, and initView reads them and looks up
 * the views that initListener later wires. Sending a code goes to the presenter, which calls
 * showCutDownTime on success to run a 60-second countdown on the send view. Confirming sends the
 * number, code and token through changePhone, and on success showChangeSuccessView opens the
 * success screen and finishes this one. Countdown subscriptions live in one CompositeDisposable
 * that is disposed in onDestroy.
 */
package com.zenvelix.mine.ui.user.confirmchangephone;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.dialog.ConfirmChangePhoneDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import unnamed.EventKeys;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MineRouter;
import io.reactivex.Observable;
import unnamed.SensorsAnalytics;

public class ConfirmChangePhoneActivity extends BusinessMvpActivity<ConfirmChangePhonePresenter> implements ConfirmChangePhoneContract.IView {
    private final static String TAG = ConfirmChangePhoneActivity.class.getSimpleName();

    private ImageView mIvBack;
    private EditText mEtNewPhone;
    private EditText mEtCode;
    private TextView mTvSendCode;
    private TextView mTvConfirmChange;
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_SOURCE = "KEY_SOURCE";
    private String token;
    private String source;

    private ConfirmChangePhoneDialog mDialog;
    /**
     * Holds the countdown subscriptions so onDestroy can stop them; without this, ticks would keep
     * updating views of a destroyed activity.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public static void gotoConfirmChangePhoneActivity(Context context, String token, String source) {
        Intent intent = new Intent(context, ConfirmChangePhoneActivity.class);
        intent.putExtra(KEY_TOKEN, token);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_confirmchangephone;
    }

    @Override
    public void initView() {
        token = getIntent().getStringExtra(KEY_TOKEN);
        source = getIntent().getStringExtra(KEY_SOURCE);
        mIvBack = findViewById(R.id.iv_back);
        mEtNewPhone = findViewById(R.id.et_new_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvSendCode = findViewById(R.id.tv_get_code);
        mTvConfirmChange = findViewById(R.id.tv_change);
    }

    @Override
    public void initListener() {
        mTvSendCode.setOnClickListener(view -> {
            // Only emptiness is checked; a malformed number is still sent, and a failed response
            // appears as a toast from the presenter.
            if (TextUtils.isEmpty(mEtNewPhone.getText().toString())) {
                ToastUtils.showShort("请输入手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // The presenter shows loading, and on a successful response it calls showCutDownTime,
            // which makes this view unclickable until the countdown ends.
            mPresenter.sendCode7(mEtNewPhone.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }); //type=5 修改手机号

        mTvConfirmChange.setOnClickListener(view -> {
            showConfirmChangePhoneDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // This must come after setOnClickListener, which makes a view clickable again; confirm
        // stays disabled until the code field holds text, and the watcher below keeps it in step.
        mTvConfirmChange.setClickable(!TextUtils.isEmpty(mEtCode.getText().toString()));

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selected changes the view's look and clickable its response; both follow whether
                // any code text exists, so even a single space enables confirm.
                mTvConfirmChange.setSelected(!TextUtils.isEmpty(s.toString()));
                mTvConfirmChange.setClickable(!TextUtils.isEmpty(s.toString()));
            }
        });

        mIvBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * A new dialog is built on every tap and replaces the reference in mDialog. The fields are
     * read when OK is tapped; the new number is not checked here, and only the code is gated by
     * confirm's clickable state.
     */
    public void showConfirmChangePhoneDialog() {
        mDialog = new ConfirmChangePhoneDialog(ConfirmChangePhoneActivity.this);
        mDialog.setOnOkClickListener((v) -> {
            mPresenter.changePhone(mEtNewPhone.getText().toString(), mEtCode.getText().toString(), token);
            SensorsAnalytics.eventBuilder()
                    .put(EventKeys.UserJourney.accountExchangeSource, source)
                    .track2(EventKeys.UserJourney.accountExchangeConfirm);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mDialog.show();
    }

    @Override
    public void showChangeSuccessView() {
        // The number is read again from the input, not from the request; if the input is now
        // empty, the method returns without opening the success screen or finishing.
        String phone = mEtNewPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        MineRouter.openChangePhoneSuccess(this, phone);
        finish();
    }

    @Override
    public void showCutDownTime() {
        mTvSendCode.setSelected(true);
        mTvSendCode.setTextColor(getResources().getColor(R.color.mine_color_00AF98));
        mTvSendCode.setClickable(false);
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60 one second apart, starting at
        // once, so the label reads 60s, 59s ... 1s, and on the last tick (60 - 60 = 0) the view is
        // reset. The timer emits off the main thread, so observeOn moves ticks there before views
        // are touched.
        disposable.add(Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long result = 60 - aLong;
                    if (result == 0) {
                        mTvSendCode.setSelected(false);
                        mTvSendCode.setTextColor(getResources().getColor(R.color.white));
                        mTvSendCode.setClickable(true);
                        mTvSendCode.setText("获取验证码");
                    } else {
                        mTvSendCode.setText(result + "s重新获取");
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
