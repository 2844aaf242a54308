/*
 * Loads the QR scan page data and hands it to the view. It keeps the coin list that the activity's
 * reward adapter shares by reference. On a successful response the list is filled before
 * showScanPage runs, so the adapter's refresh sees the new items. Loading is shown before the
 * request and hidden on both success and failure.
 */
package com.cynolio.relx.relx.ui.qrcode.scan;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.bean.QrScanBean;
import com.cynolio.relx.relx.bean.api.QrScanApi;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import io.reactivex.functions.Consumer;

public class QRCodeScanPresenter extends BusinessPresenter<QRCodeScanContract.View2> implements QRCodeScanContract.IPresenter {

    public void requestScanPage() {
        view.showLoading();
        // The request is tied to the view's destroy event, so a response that arrives after the
        // screen is gone is not delivered to these consumers.
        ApiClient.request(new QrScanApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<QrScanBean>>() {
                    @Override
                    public void accept(ObjectResponse<QrScanBean> body) throws Exception {
                        view.hideLoading();
                        if (body.isSuccess() && body.getBody()!=null) {
                            // New items are appended and the list is never cleared, so calling
                            // requestScanPage again adds a second copy of the coins.
                            coinsInfos.addAll(body.getBody().getCoins_infos());
                            view.showScanPage(body.getBody());
                        }else {
                            // String concatenation shows a null message as the text "null".
                            ToastUtils.showShort("" + body.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

    }

    /**
     * The same instance is handed out by getCoinsInfos and held by ScanRewardAdapter, so it must
     * be changed in place, not replaced.
     */
    private List<QrScanBean.CoinsInfosBean> coinsInfos = new ArrayList<>();

    public List<QrScanBean.CoinsInfosBean> getCoinsInfos() {
        return coinsInfos;
    }

    @Override
    public void onCreate(Bundle bundle) {

    }

}
