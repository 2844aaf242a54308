/*
 * Drives the patch-sign screen. On creation it loads the sign info and the first page of the sign
 * list, then handles refresh, load-more and the two exchange actions. List rows build up in
 * signList, which getSignList exposes, and pageNum holds the last page requested. A successful
 * points or task exchange reloads the sign info with isExchanged set, so the success dialog
 * appears only once fresh info is shown. Each exchange outcome is also sent as an analytics event.
 */
package com.zenvelix.social.ui.punchcard.patch;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.PatchSignApi;
import com.zenvelix.social.data.api.PatchSignExchangeApi;
import com.zenvelix.social.data.api.PatchSignListApi;
import com.zenvelix.social.data.api.PatchSignTaskExchangeApi;
import com.zenvelix.social.data.api.PatchSignTaskPushApi;
import com.zenvelix.social.data.entity.PatchSignEntity;
import com.zenvelix.social.data.entity.PatchSignListEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ListResponse;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import io.reactivex.functions.Consumer;

public class PatchSighPresenter extends BusinessPresenter<PatchSighContract.PatchSignView> implements PatchSighContract.IPresenter {

    /**
     * Shared row store: only a page-1 reply clears it, later pages are appended, and the view is
     * told through notifyData.
     */
    private List<PatchSignListEntity> signList = new ArrayList<>();
    /**
     * One-based page counter; it moves before the request is sent and steps back only when that
     * later page fails.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false keeps the exchange-success dialog from showing on first load, and true
        // starts paging at page 1.
        loadSignInfo(false);
        loadList(true);
    }


    public List<PatchSignListEntity> getSignList() {
        return signList;
    }

    /**
     * Refresh resets to page 1 and load-more advances one page; each request asks for 10 rows of
     * the chosen page.
     */
    public void loadList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Captured because pageNum is a field that another loadList call can change before this
        // reply arrives.
        final int requestPage = pageNum;
        ApiClient.request(new PatchSignListApi(pageNum, 10).build(), mView.bindUntilDestroy())
            .subscribe(new Consumer<ListResponse<PatchSignListEntity>>() {
                @Override
                public void accept(ListResponse<PatchSignListEntity> response) throws Exception {
                    // Stops the refresh indicator on every reply, whether or not it succeeded.
                    mView.finishRefresh();
                    if (response.isSuccess() && response.getData() != null) {
                        // This checks the page that was requested, so only a page-1 reply replaces
                        // the rows. Any later page is appended.
                        if (1 == requestPage) {
                            signList.clear();
                        }
                        signList.addAll(response.getData());
                        mView.notifyData();
                    } else {
                        // Undoes the advance for a failed later page, but only if no newer call
                        // has moved pageNum. Example: load-more from page 2 sets pageNum to 3;
                        // when page 3 fails, pageNum returns to 2, so the next load-more asks for
                        // page 3 again. Page 1 needs no undo.
                        if (requestPage > 1 && pageNum == requestPage) {
                            pageNum--;
                        }
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.finishRefresh();
                    if (requestPage > 1 && pageNum == requestPage) {
                        pageNum--;
                    }
                    ToastUtils.showShort(R.string.social_request_error);
                }
            });
    }

    /**
     * 获取补卡基本信息
     */
    public void loadSignInfo(boolean isExchanged) {
        // Loading is hidden in both the reply handler and the error handler; a success reply with
        // a null body counts as a failure and shows the server message.
        mView.showLoading();
        ApiClient.request(new PatchSignApi().build(), mView.bindUntilDestroy())
            .subscribe(new Consumer<ObjectResponse<PatchSignEntity>>() {
                @Override
                public void accept(ObjectResponse<PatchSignEntity> response) throws Exception {
                    mView.hideLoading();
                    if (response.isSuccess() && response.getBody() != null) {
                        mView.showSuccessView(response.getBody());
                        // Only the exchange paths pass true, so the dialog follows the refreshed
                        // info rather than the exchange reply itself.
                        if (isExchanged) {
                            mView.showExchangeSuccessDialog();
                        }
                    } else {
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.hideLoading();
                    ToastUtils.showShort(R.string.social_request_error);
                }
            });
    }

    /**
     * 积分兑换
     */
    public void exchangePoints() {
        mView.showLoading();
        ApiClient.request(new PatchSignExchangeApi().build(), mView.bindUntilDestroy())
            .subscribe(new Consumer<ObjectResponse<Object>>() {
                @Override
                public void accept(ObjectResponse<Object> response) throws Exception {
                    mView.hideLoading();
                    if (response.isSuccess()) {
                        trackBuyEvent("积分兑换","成功");
                        // Loading was just hidden, and loadSignInfo shows it again while it
                        // fetches the sign info after the exchange.
                        loadSignInfo(true);
                    } else {
                        ToastUtils.showShort(response.getMessage());
                        trackBuyEvent("积分兑换","失败");
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.hideLoading();
                    // Network errors are tracked as a failed exchange, the same as a refused
                    // reply.
                    trackBuyEvent("积分兑换","失败");
                    ToastUtils.showShort(R.string.social_request_error);
                }
            });
    }

    /**
     * Sends one analytics event that records where the purchase came from and whether it
     * succeeded; callers pass a source label and a result label.
     */
    public void trackBuyEvent(String buyResource, String buyResult) {
        SensorsAnalytics.EventBuilder eventBuilder = SensorsAnalytics.eventBuilder()
                .put("buy_source", buyResource)
                .put("buy_result", buyResult);
        eventBuilder.track2("smokecard_21reclick_buy");
    }

    /**
     * 完成任务兑换
     */
    public void exchangeTask() {
        mView.showLoading();
        ApiClient.request(new PatchSignTaskExchangeApi().build(), mView.bindUntilDestroy())
            .subscribe(new Consumer<ObjectResponse<Object>>() {
                @Override
                public void accept(ObjectResponse<Object> response) throws Exception {
                    mView.hideLoading();
                    if (response.isSuccess()) {
                        // Same flow as exchangePoints, except that here the success event is
                        // tracked after the reload has started.
                        loadSignInfo(true);
                        trackBuyEvent("任务兑换","成功");
                    } else {
                        ToastUtils.showShort(response.getMessage());
                        trackBuyEvent("任务兑换","失败");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.hideLoading();
                    trackBuyEvent("任务兑换","失败");
                    ToastUtils.showShort(R.string.social_request_error);
                }
            });
    }

    /**
     * 推送服务器补签
     */
    public void pushTask() {
        // No loading indicator is shown. The sign info is reloaded whether the push succeeds, is
        // refused or fails, and only a thrown error shows a toast.
        ApiClient.request(new PatchSignTaskPushApi().build(), mView.bindUntilDestroy())
            .subscribe(new Consumer<ObjectResponse<Object>>() {
                @Override
                public void accept(ObjectResponse<Object> response) throws Exception {
                    loadSignInfo(false);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    loadSignInfo(false);
                    ToastUtils.showShort(R.string.social_request_error);
                }
            });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
