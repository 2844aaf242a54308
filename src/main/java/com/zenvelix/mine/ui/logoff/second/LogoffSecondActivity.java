/*
 * Second step of account logoff: shows the logged-in phone number, lets the user request a
 * verification code, and passes the entered code on to the third step. A tap on tv_time_count runs
 * checkPhone and then a HumanCertifyDialog; the dialog's success callback asks
 * LogoffSecondPresenter to send the code, and the presenter calls showTimeCount once the server
 * accepts. showTimeCount runs a 60-second resend countdown whose subscription is kept so onDestroy
 * can dispose it. The code-input listener switches the confirm button on and off.
 */
package com.zenvelix.mine.ui.logoff.second;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.bean.bridge.BridgeVerificationEntity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.dialog.HumanCertifyDialog;

import java.util.concurrent.TimeUnit;

import unnamed.LoginManager;
import unnamed.MineRouter;
import unnamed.PhoneValidator;
import unnamed.SensorsAnalytics;
import com.blankj.utilcode.util.KeyboardUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogoffSecondActivity extends BusinessMvpActivity<LogoffSecondPresenter> implements LogoffSecondContract.View2     {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R2.id.edit_underline)
    SeparatedEditText mEditUnderline;
    @BindView(R2.id.tv_logoff_confirm)
    TextView mTvLogoffConfirm;
    @BindView(R2.id.tv_time_count)
    TextView mTvTimeCount;
    private HumanCertifyDialog mHumanCertifyDialog;
    private Disposable mTimeCountDisposable;
    /**
     * Length the code input must reach; shorter text disables the confirm button.
     */
    public static final int SIZE = 4;
    /**
     * 手机号
     */
    String mPhone;
    /**
     * 验证码
     */
    String mCode;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_logoff_sencond;
    }

    @Override
    public void initView() {
        // Read once at setup; checkPhone and the send request both use this stored value.
        mPhone = LoginManager.getInstance().getPhone();
        mTvSubtitle.setText(getString(R.string.mine_log_off_bind_phone_tips, mPhone));
        //初始化验证视图
        initCertifyDialog();
    }

    @Override
    public void initListener() {
        //验证码输入变化监听
        mEditUnderline.setTextChangedListener(new SeparatedEditText.a() {
            // Callback a only ever disables confirm, and only when the text has fewer than SIZE
            // characters.
            @Override
            public void a(CharSequence text) {
                if(text.length() < SIZE){
                    mTvLogoffConfirm.setEnabled(false);
                }
            }

            // Callback b stores the text as mCode and enables confirm; this is the only place that
            // turns the button on.
            @Override
            public void b(CharSequence text) {
                mCode = text.toString();
                mTvLogoffConfirm.setEnabled(true);
            }
        });
    }
    @OnClick(R2.id.tv_logoff_confirm)
    public void onMTvLogoffConfirmClicked() {
        // Forwards whatever mCode last held, which only callback b sets.
        MineRouter.openLogoffThird(mCode);
    }
    @OnClick(R2.id.tv_time_count)
    public void onMTvTimeCountClicked() {
        //发送验证码
        if(checkPhone()){
            // This verify type 8 matches the type later passed to sendVerifyCode from the dialog
            // callback.
            mHumanCertifyDialog.setVerifyType(8);
            mHumanCertifyDialog.setVerifyName(mPhone);
            mHumanCertifyDialog.onPopupShow();
        }else{
            ToastUtils.showShort(getString(R.string.mine_log_off_phone_error));
        }
    }
    /**
     * Null, empty, or a value failing PhoneValidator.isPhoneLength all return false, and the tap
     * then only shows an error toast.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(mPhone) || !PhoneValidator.isPhoneLength(mPhone)) {
            return false;
        }
        return true;
    }
    /**
     * Each call replaces mHumanCertifyDialog with a new dialog whose listener refers to the field,
     * not to a captured dialog.
     */
    private void initCertifyDialog() {
        mHumanCertifyDialog = new HumanCertifyDialog(this, new HumanCertifyDialog.CertifyListener() {
            @Override
            public void onCertifySuc(BridgeVerificationEntity data) {
                // Dismiss must run before initCertifyDialog, because afterwards the field points
                // at the new dialog and the one on screen could no longer be reached.
                mHumanCertifyDialog.dismiss();
                initCertifyDialog();
                KeyboardUtils.hideSoftInput(LogoffSecondActivity.this);
                // 点击获取验证码神策埋点  verifcode_receive
                SensorsAnalytics.eventBuilder().track("verifcode_receive");
                // The verification result is forwarded so the presenter can pass its values on to
                // the send-code request.
                mPresenter.sendVerifyCode(mPhone, 8, data);
            }

        });
    }

 
    @Override
    public void showTimeCount() {
        // interval fires at once and then every second; take(61) keeps ticks 0 to 60 and map turns
        // them into 60 down to 0, so the label reads 60 first and 0 last before onComplete
        // restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(time -> 60L - time)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        showCountdown((Long) o);
                    }

                    public void showCountdown(Long time) {
                        // The null check matters because the view binding's unbind sets
                        // mTvTimeCount to null while the timer may still tick.
                        if (mTvTimeCount != null) {
                            mTvTimeCount.setText("重新获取（" + time + "）");
                            // The view stays disabled for the whole countdown, so no second
                            // request can start before onComplete.
                            mTvTimeCount.setEnabled(false);
                            mTvTimeCount.setBackgroundResource(0);
                            mTvTimeCount.setTextColor(ContextCompat.getColor(LogoffSecondActivity.this, R.color.mine_color_999999));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mTvTimeCount != null) {
                            mTvTimeCount.setText("点击获取验证码");
                            mTvTimeCount.setEnabled(true);
                            mTvTimeCount.setBackgroundResource(R.drawable.mine_shape_underline);
                            mTvTimeCount.setTextColor(ContextCompat.getColor(LogoffSecondActivity.this, R.color.mine_color_E0C3A0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can stop the timer.
                        mTimeCountDisposable = d;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops further ticks from reaching views being torn
        // down; the field is null if no countdown ever started.
        if (mTimeCountDisposable != null) {
            mTimeCountDisposable.dispose();
        }
        super.onDestroy();
    }
}
