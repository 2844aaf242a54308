/*
 * Shows a centred privacy-consent popup that neither outside taps nor Back can close. Its body
 * text links to two protocol pages. The agree button counts down three seconds and is enabled only
 * when the countdown completes. Agreeing stores the server privacy version as accepted, opens the
 * home page and clears the first-launch flag; rejecting only dismisses. onDestroy stops the
 * countdown subscription.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.zenvelix.common.base.BusinessPopDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;

import java.util.concurrent.TimeUnit;

import unnamed.AppSpCache;
import unnamed.ClickThrottle;
import unnamed.RouterNavigator;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 用户隐私声明Dialog
 */
public class UserPrivacyDialog extends BusinessPopDialog {

    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Held so that onDestroy can stop the countdown.
     */
    private Disposable countdownDisposable;
    /**
     * Kept for the string and colour lookups inside callbacks and for setFirstLaunch.
     */
    private Context context;

    /**
     * Seconds left on the label. intervalRange reads it once, at 3, as the number of ticks, and
     * each tick then decrements it.
     */
    private int countdownSeconds = 3;

    public UserPrivacyDialog(Context context) {
        super(context);
        this.context = context;
        // Together with the next two calls, this leaves the agree and reject buttons as the only
        // ways to close the popup.
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(false);

        // The views must already be bound when super(context) returns, because they are used here.
        // The hard-coded "（3s）" matches the starting value of countdownSeconds.
        SpanUtils.with(mTvAgree)
                .append(context.getString(R.string.privacy_agree))
                .append("（3s）").setForegroundColor(ContextCompat.getColor(context, R.color.color_ABA297))
                .create();

        // SpanUtils applies each setter to the segment appended just before it, so
        // privacy_content2 and privacy_content4 become the links to pages 1 and 2. The later
        // colour and background calls also style privacy_content4.
        SpanUtils.with(mTvContent)
                .append(context.getString(R.string.privacy_content1))
                .append(context.getString(R.string.privacy_content2))
                .setClickSpan(ContextCompat.getColor(context, R.color.color_EDCFA9),false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterNavigator.navigateToProtocolPageNew(1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .append(context.getString(R.string.privacy_content3))
                .append(context.getString(R.string.privacy_content4))
                .setClickSpan(ContextCompat.getColor(context, R.color.color_EDCFA9),false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterNavigator.navigateToProtocolPageNew(2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_EDCFA9))
                .setBackgroundColor(0)
                .append(context.getString(R.string.privacy_content5))
                .create();
        // A highlight colour of 0 stops a tapped link from flashing a highlight background.
        mTvContent.setHighlightColor(0);

        // 倒计时结束后才允许点击同意
        Observable.intervalRange(0L, countdownSeconds, 1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Ticks arrive at 1s, 2s and 3s, so the label reads 2s, 1s and then 0s.
                        // onComplete follows the third tick at once, so 0s shows only briefly.
                        countdownSeconds--;
                        SpanUtils.with(mTvAgree)
                                .append(context.getString(R.string.privacy_agree))
                                .append("（").setForegroundColor(ContextCompat.getColor(context, R.color.color_ABA297))
                                .append(countdownSeconds + "").setForegroundColor(ContextCompat.getColor(context, R.color.color_ABA297))
                                .append("s）").setForegroundColor(ContextCompat.getColor(context, R.color.color_ABA297))
                                .create();
                    }

                    // Errors are ignored, so the agree button keeps its countdown state.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Only this callback restores the plain label, switches to the enabled
                        // style and enables the button.
                        mTvAgree.setText(context.getString(R.string.privacy_agree));
                        mTvAgree.setTextColor(ContextCompat.getColor(context, R.color.color_EDD0AD));
                        mTvAgree.setBackgroundResource(R.drawable.shape_privacy_agree_enabled);
                        mTvAgree.setEnabled(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops later ticks from touching the views after the popup is destroyed.
        if (countdownDisposable != null)
            countdownDisposable.dispose();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_privacy;
    }

    /**
     * 确认同意
     */
    @OnClick(R.id.tv_agree)
    public void onMTvAgreeClicked() {
        // Dismissing fires SplashActivity's dismiss listener, which initialises libraries and
        // finishes the splash screen.
        dismiss();
        // Saving the server version as local makes SplashActivity's version check skip this dialog
        // until the server version rises.
        AppSpCache.setPrivacyLocalVersion(AppSpCache.getPrivacyServerVersion());
        RouterNavigator.navigateToHomeWithContext(getContext(), "PAGE_SOCIAL", false);
        // Clearing the flag sends later launches through the version check instead of straight to
        // this dialog.
        AppSpCache.setFirstLaunch(context, false);
    }

    /**
     * 不同意
     */
    @OnClick(R.id.tv_reject)
    public void onMTvRejectClicked() {
        // Rejecting stores no consent, so the dialog appears again on the next launch. Dismissing
        // still runs the splash dismiss listener.
        if (ClickThrottle.isFastClick()) return;
        dismiss();
    }

}
