/*
 * Loads the user's avatar and level and the coin history page by page, keeping a single list that
 * the activity's adapter reads directly. pageNum is the page being requested. refresh resets it to
 * 1, loadMore raises it first, and both failure paths step it back so the next load-more retries
 * the same page. A first-page response replaces the list and updates the balance header. Later
 * pages only append.
 */
package com.cynolio.relx.relx.ui.welfare.coin;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.CoinDetailBean;
import com.cynolio.relx.relx.bean.CoinDetailWrapBean;
import com.cynolio.relx.relx.bean.WelfareUserBean;
import com.cynolio.relx.relx.bean.api.CoinDetailListApi;
import com.cynolio.relx.relx.bean.api.WelfareUserInfoApi;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ObjectResponse;

public class CoinDetailPresenter extends BusinessPresenter<CoinDetailContract.CoinDetailView> implements CoinDetailContract.IPresenter {

    private static final String tag = CoinDetailPresenter.class.getSimpleName();
    /**
     * This list is only ever cleared and refilled, never reassigned, because the adapter holds
     * this same reference.
     */
    private List<CoinDetailBean> coinDetailList = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle args) {
        // Both requests start independently, and either response may arrive first.
        refresh();
        loadUserInfo();
    }


    private void loadUserInfo() {
        ApiClient.request(new WelfareUserInfoApi(0).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<WelfareUserBean>>() {
                    @Override
                    public void accept(ObjectResponse<WelfareUserBean> mObjectResponse) throws Exception {
                        // Only a successful response updates the header. Otherwise the server's
                        // message is shown as a toast.
                        if (mObjectResponse.isSuccess()) {
                            int level = mObjectResponse.getBody().getLevel();
                            String iconUrl = mObjectResponse.getBody().getIconUrl();
                            mView.showUserIconAndLevel(level, iconUrl);
                        } else {
                            ToastUtils.showShort(mObjectResponse.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.request_error);
                    }
                });
    }

    private void requestCoinList() {
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // handlers touch views. bindUntilDestroy ties the subscription to the view's lifecycle.
        ApiClient.request(new CoinDetailListApi(pageNum, pageSize).build(), mView.bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ObjectResponse<CoinDetailWrapBean>>) this::handleCoinList, this::handleError);
    }

    private void handleCoinList(ObjectResponse<CoinDetailWrapBean> coinDetailBeanApi) throws Exception {
        mView.hideLoading();
        if (coinDetailBeanApi.isSuccess()) {
            // A refresh clears the old rows first. After three loaded pages, a refresh leaves only
            // the 20 or fewer records of the new page one.
            if (pageNum == 1) {
                coinDetailList.clear();
            }
            coinDetailList.addAll(coinDetailBeanApi.getBody().getCoin_records());
            // The balance and expiry header comes only from the first page's body.
            if (pageNum == 1) {
                mView.showUserCoinView(coinDetailBeanApi.getBody());
            }

            mView.showListView();
        } else {
            ToastUtils.showShort(coinDetailBeanApi.getMessage());
            // If loading page 3 fails, pageNum returns to 2, so the next load-more asks for page 3
            // again. A failed refresh stays on page 1.
            if (pageNum > 1) pageNum--;
            mView.showListView();
        }
    }

    /**
     * On failure the presenter shows a toast, hides loading and ends the refresh or load-more. The
     * list stays as it was, and the page number steps back to the last page that was loaded.
     */
    private void handleError(Throwable throwable) throws Exception {
        ToastUtils.showShort(R.string.request_error);
        if (pageNum > 1) pageNum--;
        mView.hideLoading();
        mView.showListView();
    }

    public List<CoinDetailBean> getCoinList() {
        return coinDetailList;
    }


    public void refresh() {
        // loadMore does not show the loading state, but both handlers call hideLoading regardless.
        mView.showLoading();
        pageNum = 1;
        requestCoinList();
    }

    public void loadMore() {
        // The number is raised before the request, so the request carries the next page. Failure
        // handlers undo this step.
        pageNum++;
        requestCoinList();
    }

}
