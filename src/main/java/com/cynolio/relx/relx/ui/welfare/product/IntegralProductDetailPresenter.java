/*
 * Exchanges a detail address for one fetched through AutoLoginUrlApi and hands the result to the
 * view.
 */
package com.cynolio.relx.relx.ui.welfare.product;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.api.AutoLoginUrlApi;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import io.reactivex.functions.Consumer;

/**
 * @Description 处理积分商品详情网络请求
 */
class IntegralProductDetailPresenter extends BusinessPresenter<IntegralProductDetailContract.IntegralProductDetailView> implements IntegralProductDetailContract.IPresenter {

    /**
     * Does nothing, so no request starts until the activity calls loadDetailUrl.
     */
    @Override
    public void initData(Bundle args) {

    }

    /**
     * 获取登录的详情url
     */
    public void loadDetailUrl(String url) {
        ApiClient.call(new AutoLoginUrlApi(url).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> response) throws Exception {
                        // An unsuccessful response or an empty body is dropped silently: nothing
                        // is loaded into the page and no message is shown.
                        if (response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
                            mView.showWeb(response.getBody());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any error in the call shows the generic request_error text; the
                        // throwable's own message is not used.
                        ToastUtils.showShort(R.string.request_error);
                    }
                });
    }

}
