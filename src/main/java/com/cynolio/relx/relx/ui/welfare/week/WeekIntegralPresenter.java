/*
 * Fetches the weekly points report for the period given in the start arguments and passes it to
 * the view. A loading state is shown around the request, and a toast appears when it fails.
 */
package com.cynolio.relx.relx.ui.welfare.week;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.WeekIntegralEntity;
import com.cynolio.relx.relx.bean.api.WeekIntegralApi;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import io.reactivex.functions.Consumer;

public class WeekIntegralPresenter extends BusinessPresenter<WeekIntegralContract.WeekIntegralView> implements WeekIntegralContract.IPresenter {

    /**
     * Sent with each request; it stays empty when initData gets no Bundle.
     */
    private String weekPeriod = "";

    @Override
    public void initData(Bundle args) {
        if (args != null) {
            // If the Bundle lacks "weekPeriod", this is null and replaces the empty default.
            String weekPeriod = args.getString("weekPeriod");
            this.weekPeriod = weekPeriod;
        }

        // The request starts as soon as the data is initialised, so mView must already be
        // attached, since loadWeekReport calls it at once.
        loadWeekReport();
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
    }

    public void loadWeekReport() {
        mView.showLoading();
        ApiClient.call(new WeekIntegralApi(weekPeriod).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<WeekIntegralEntity>>() {
                    @Override
                    public void accept(ObjectResponse<WeekIntegralEntity> response) throws Exception {
                        // hideLoading runs first in both consumers, so the loading state ends on
                        // every outcome.
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // The body may be null; in that case showWeekReport returns without
                            // changing the page.
                            mView.showWeekReport(response.getBody());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        // Falls back to the generic request_error text when the throwable is null
                        // or has no message.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            ToastUtils.showShort(e.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.request_error);
                        }
                    }
                });
    }
}
