/*
 * Fetches three point-related lists for IntegralManagerFragment and owns the lists that its
 * adapters display. Each request is tied to the view's lifecycle and first ends the view's refresh
 * and load-more. On success it replaces or extends its list in place, then calls notifyDataChanged
 * with 0, 1 or 2. Only requestIntegralRecords moves pageIndex, and it moves it back when a
 * load-more fails. Failures show the server's message or a generic error toast.
 */
package com.cynolio.relx.relx.ui.welfare.center.integral;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.GetUserForRecordBean;
import com.cynolio.relx.relx.bean.GetWelfareMallByPageBean;
import com.cynolio.relx.relx.bean.UserIntegralRecordBean;
import com.cynolio.relx.relx.bean.api.GetUserIntegralRecordApi;
import com.cynolio.relx.relx.bean.api.GetWelfareMallByPageApi;
import com.cynolio.relx.relx.bean.api.IntegralExchangeRecordsApi;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.Logger;
import unnamed.ListResponse;
import unnamed.ObjectResponse;

public class IntegralManagerPresenter extends BusinessPresenter<IntegralManagerContract.View2> implements IntegralManagerContract.IPresenter {

    /**
     * The three lists are created once and never reassigned, because the adapters hold these same
     * objects; updates happen only through clear and addAll.
     */
    private List<UserIntegralRecordBean.IntegralRecordListBean> integralRecords = new ArrayList<>();

    private List<GetWelfareMallByPageBean> welfareMallItems = new ArrayList<>();

    private List<GetUserForRecordBean.ForRecordListBean> exchangeRecords = new ArrayList<>();


    /**
     * A 1-based page number, used by both requestIntegralRecords and requestExchangeRecords.
     */
    private int pageIndex = 1;

    /**
     * Returns the live list, not a copy, and the adapter shares it.
     */
    public List<UserIntegralRecordBean.IntegralRecordListBean> getIntegralRecords() {
        return integralRecords;
    }


    public List<GetWelfareMallByPageBean> getWelfareMallItems() {
        return welfareMallItems;
    }

    public List<GetUserForRecordBean.ForRecordListBean> getExchangeRecords() {
        return exchangeRecords;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * The mall request has no paging, so each success replaces the whole list with the returned
     * items.
     */
    public void requestWelfareMall() {
        ApiClient.request(new GetWelfareMallByPageApi().build(), mView.bindUntilDestroy()).subscribe(new Consumer<ListResponse<GetWelfareMallByPageBean>>() {
            @Override
            public void accept(ListResponse<GetWelfareMallByPageBean> response) throws Exception {
                mView.finishRefreshing();
                // On an unsuccessful response, the server message is toasted and the current list
                // is left as it was.
                if (!response.isSuccess() || response.getData() == null) {
                    ToastUtils.showShort(response.getMessage());
                    return;
                }
                List<GetWelfareMallByPageBean> mallItems = response.getData();
                if (mallItems != null) {
                    welfareMallItems.clear();
                    welfareMallItems.addAll(mallItems);
                    mView.notifyDataChanged(0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.finishRefreshing();
                Logger.logError(throwable);
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }


    public void requestExchangeRecords() {
        // Requests page pageIndex with a size of 10 and does not change pageIndex itself.
        ApiClient.request(new IntegralExchangeRecordsApi(pageIndex, 10).build(), mView.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<GetUserForRecordBean>>() {
            @Override
            public void accept(ObjectResponse<GetUserForRecordBean> response) throws Exception {
                mView.finishRefreshing();
                if (!response.isSuccess() || response.getBody() == null) {
                    ToastUtils.showShort(response.getMessage());
                    return;
                }
                GetUserForRecordBean getUserForRecordBean = response.getBody();
                if (getUserForRecordBean != null) {
                    List<GetUserForRecordBean.ForRecordListBean> forRecords = getUserForRecordBean.records;
                    // Replaced rather than appended, so the list always holds the last page
                    // received.
                    exchangeRecords.clear();
                    exchangeRecords.addAll(forRecords);
                    mView.notifyDataChanged(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.finishRefreshing();
                Logger.logError(throwable);
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }


    /**
     * Example: a reload sets pageIndex to 1, and two load-mores then ask for pages 2 and 3. If
     * page 3 fails, pageIndex goes back to 2, so the next load-more asks for page 3 again.
     */
    public void requestIntegralRecords(boolean reload) {
        if (reload) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        ApiClient.request(new GetUserIntegralRecordApi(pageIndex, 10).build(), mView.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<UserIntegralRecordBean>>() {
            @Override
            public void accept(ObjectResponse<UserIntegralRecordBean> response) throws Exception {
                mView.finishRefreshing();
                if (!response.isSuccess() || response.getBody() == null) {
                    // Only a load-more undoes its increment; a failed reload leaves pageIndex at
                    // 1.
                    if (!reload) {
                        pageIndex = pageIndex - 1;
                    }
                    ToastUtils.showShort(response.getMessage());
                    return;
                }
                UserIntegralRecordBean recordBean = response.getBody();
                if (recordBean != null && recordBean.getIntegralRecordList() != null) {
                    // Page 1 replaces the list and later pages append to it. The check reads
                    // pageIndex when the response arrives, not its value when the request was
                    // sent.
                    if (pageIndex == 1) {
                        integralRecords.clear();
                    }
                    integralRecords.addAll(recordBean.getIntegralRecordList());
                    mView.notifyDataChanged(2);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The same rollback as in the response handler, applied for network or parse
                // errors.
                if (!reload) {
                    pageIndex = pageIndex - 1;
                }
                mView.finishRefreshing();
                Logger.logError(throwable);
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }


}
