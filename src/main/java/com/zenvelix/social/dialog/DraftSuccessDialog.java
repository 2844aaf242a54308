/*
 * Centered notice that closes itself. The constructor starts a one-shot RxJava timer, and its
 * tick, delivered on the Android main thread, dismisses the dialog. The subscription handle is
 * kept so onDestroy can cancel a tick that is still pending.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DraftSuccessDialog extends BusinessPopDialog {

    /**
     * Set in onSubscribe, which runs during subscribe, so it is non-null by the end of the
     * constructor.
     */
    private Disposable disposable;

    public DraftSuccessDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);

        // close the dialog automatically after one second
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object value) {
                        onTick((Long) value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onTick(Long aLong) {
                        DraftSuccessDialog.this.dismiss();
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_draft_success;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
