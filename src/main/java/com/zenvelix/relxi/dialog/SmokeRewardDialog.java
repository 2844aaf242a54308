/*
 * Reward popup that shows an image and an integral text. It closes itself three seconds after it
 * is built, or earlier when the view bound to the OnClick id is tapped. The timer subscription is
 * kept in disposables and cleared in onDestroy.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.R2;

import java.util.concurrent.TimeUnit;

import unnamed.ViewImageLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>烟弹领取弹窗</p>
 */
public class SmokeRewardDialog extends BusinessPopDialog {
    @BindView(R2.id.iv_image)
    ImageView mIvImage;
    @BindView(R2.id.tv_integral)
    TextView mTvIntegral;
    protected CompositeDisposable disposables = new CompositeDisposable();

    private String imageUrl;
    private String integralText;

    public SmokeRewardDialog(Context context, String imageUrl, String integralText) {
        super(context);
        this.imageUrl = imageUrl;
        this.integralText = integralText;
        ViewImageLoader.buildRequest(mIvImage).loadUrlPlaceholder(this.imageUrl, 0);
        // Joining with an empty string turns a null integralText into the text "null" instead of
        // throwing.
        mTvIntegral.setText("" + this.integralText);

        // dismiss automatically after three seconds
        Disposable messageD = Observable
                .timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        dismiss();
                    }
                });
        // The timer emits once and is observed on the main thread, so dismiss runs there. Adding
        // the subscription here lets onDestroy cancel a tick that is still pending.
        disposables.add(messageD);
    }


    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_smoke_reward;
    }

    @OnClick(2131427601)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer if the dialog is destroyed first, so dismiss is not called on it
        // afterwards.
        disposables.clear();
    }

}
