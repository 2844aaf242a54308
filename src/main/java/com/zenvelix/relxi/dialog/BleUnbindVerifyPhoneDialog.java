/*
 * A blurred popup that unbinds a device after SMS verification. The phone field is filled from
 * LoginManager and locked. The user requests a code, which on success starts a 60-second resend
 * countdown, then enters the code, which enables the unbind button. Unbinding sends the device
 * MAC, phone number and code to the server and calls OnUnbindListener on success. Network calls
 * and the timer share one CompositeDisposable, which is cleared in onDestroy.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.api.BleUnbindAPi;
import com.zenvelix.relxi.data.api.SendMsgApi;
import com.zenvelix.relxi.widget.BlurImageView;

import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.DensityUtil;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.LoginManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ObjectResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import unnamed.StringHelper;
import io.reactivex.schedulers.Schedulers;

public class BleUnbindVerifyPhoneDialog extends BusinessPopDialog {

    @BindView(R.id.tv_verify_title)
    TextView mTvVerifyTitle;

    @BindView(R.id.tv_phone_title)
    TextView mTvPhoneTitle;

    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.ll_code)
    LinearLayout mLlCode;

    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.tv_acquire_code)
    TextView mTvAcquireCode;

    @BindView(R.id.tv_unbind)
    TextView mTvUnbind;

    private BlurImageView blurView;
    /**
     * -1 means the countdown has never started, above 0 means it is running, and 0 means it has
     * finished. startCountdown refuses to restart while the value is above 0.
     */
    private int countdown = -1;

    /**
     * Holds both the request subscriptions and the timer subscription, so clearing it in onDestroy
     * stops all of them.
     */
    private CompositeDisposable compositeDisposable;
    private BleUnbindVerifyPhoneDialog.OnUnbindListener listener;
    private String deviceMac;

    /**
     * The phone number cannot be edited, so every request uses the logged-in account's number. The
     * code button is enabled and fully opaque from the start.
     */
    public BleUnbindVerifyPhoneDialog(Context context, String deviceMac, BleUnbindVerifyPhoneDialog.OnUnbindListener listener) {
        super(context);
        compositeDisposable = new CompositeDisposable();
        this.deviceMac = deviceMac;
        this.listener = listener;
        mEtPhone.setText(LoginManager.getInstance().getPhone());
        mEtPhone.setEnabled(false);
        mEtPhone.setFocusable(false);
        mEtPhone.setFocusableInTouchMode(false);
        setButtonEnabled(mTvAcquireCode, true);
        // The unbind button's state changes only here, on each edit of the code field. It is
        // enabled while the field holds any character and dimmed when the field is emptied.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() != 0) {
                    setButtonEnabled(mTvUnbind, true);
                } else {
                    setButtonEnabled(mTvUnbind, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The blur view is looked up here rather than bound, with a 30dp radius and a dark tint.
     */
    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        blurView = (BlurImageView) contentView.findViewById(R.id.bv_blur);
        blurView.setRoundRadius(DensityUtil.dp2px(30.0f));
        blurView.setForegroundColor(Color.parseColor("#98333333"));
    }

    /**
     * Disabled views are shown at 50% alpha. Enabled views are shown fully opaque.
     */
    private void setButtonEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (enabled) {
            view.setAlpha(1.0f);
        } else {
            view.setAlpha(0.5f);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_unbind_verify_phone_dialog;
    }

    /**
     * A toast stops the request if the phone field is empty, for example when LoginManager
     * returned no number.
     */
    @OnClick(R.id.tv_acquire_code)
    public void onMTvAcquireCodeClicked() {
        String phone = mEtPhone.getText().toString();
        if (StringHelper.isEmpty((CharSequence) phone)) {
            ToastUtils.showShort(getContext().getResources().getString(R.string.relxi_unbind_phone_hint));
            return;
        }
        sendVerifyCode(phone);
    }

    /**
     * Phone is checked before code, so with both empty only the phone hint appears.
     */
    @OnClick(R.id.tv_unbind)
    public void onMTvUnbindClicked() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        if (StringHelper.isEmpty((CharSequence) phone)) {
            ToastUtils.showShort(getContext().getResources().getString(R.string.relxi_unbind_phone_hint));
            return;
        }
        if (StringHelper.isEmpty((CharSequence) code)) {
            ToastUtils.showShort(getContext().getResources().getString(R.string.relxi_unbind_code_hint));
            return;
        }
        unbindDevice(deviceMac, phone, code);
    }

    /**
     * The loading indicator is hidden on both success and error. The countdown starts only when
     * the server reports success. A failed response shows the server's message, and a thrown error
     * shows a generic request-error toast.
     */
    private void sendVerifyCode(String mobile) {
        showLoading2();
        compositeDisposable.add(
                ApiClient
                        .request(new SendMsgApi(mobile).build())
                        .subscribe(
                                new Consumer<ObjectResponse<Object>>() {
                                    @Override
                                    public void accept(ObjectResponse<Object> response) throws Exception {
                                        hideLoading2();
                                        if (response.isSuccess()) {
                                            startCountdown();
                                        } else {
                                            ToastUtils.showShort(response.getMessage());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        hideLoading2();
                                        ToastUtils.showShort(R.string.relxi_request_error);
                                    }
                                }
                        )
        );
    }

    /**
     * On success the listener is notified, but the dialog does not dismiss itself. Failure
     * handling matches sendVerifyCode.
     */
    private void unbindDevice(String mac, String phoneNumber, String verifyCode) {
        showLoading2();
        compositeDisposable.add(
                ApiClient
                        .request(new BleUnbindAPi(mac, phoneNumber, verifyCode).build())
                        .subscribe(
                                new Consumer<ObjectResponse<Object>>() {
                                    @Override
                                    public void accept(ObjectResponse<Object> response) throws Exception {
                                        hideLoading2();
                                        if (response.isSuccess()) {
                                            if (listener != null) {
                                                listener.onUnbindSuccess();
                                            }
                                        } else {
                                            ToastUtils.showShort(response.getMessage());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        hideLoading2();
                                        ToastUtils.showShort(R.string.relxi_request_error);
                                    }
                                }
                        )
        );
    }

    /**
     * interval(0, 1s).take(60) emits 60 ticks, the first immediately. Counting down from 60, the
     * first tick shows 59 and the tick at 59s brings the value to 0, which restores the label and
     * re-enables the button. The button is disabled with setEnabled directly, not
     * setButtonEnabled, so its alpha stays at 1.
     */
    private void startCountdown() {
        if (countdown > 0) {
            return;
        }
        mTvAcquireCode.setEnabled(false);
        countdown = 60;
        compositeDisposable.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   // Each tick runs on the main thread because of observeOn, so
                                   // the view updates here are made on the UI thread.
                                   countdown--;
                                   if (countdown <= 0) {
                                       mTvAcquireCode.setText(getContext().getResources().getString(R.string.relxi_get_code));
                                       mTvAcquireCode.setEnabled(true);
                                   } else {
                                       mTvAcquireCode.setText("" + countdown);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // On a timer error the button is re-enabled, but countdown keeps
                                // its current value.
                                mTvAcquireCode.setEnabled(true);
                            }
                        }));
    }

    @Override
    public void loadBlur(View contentView) {
        super.onAfterInit();
        blurView.startLoadBitmap(contentView);
    }

    /**
     * clear disposes every pending request and the timer, so no callback touches the views after
     * destruction. The container can still be reused afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    /**
     * Called only after the server confirms the unbind.
     */
    public interface OnUnbindListener {
        void onUnbindSuccess();
    }
}
