/*
 * Loads the user's exchange records page by page, twenty at a time, converts each server entry
 * into a display record and keeps the results in one list that the activity's adapter is built on.
 * refresh resets to page 1 and shows loading, and loadMore advances the page; both go through
 * loadRecords. Its callbacks replace or extend the list and then tell the view to redraw or to
 * show an error. loadMore raises pageIndex before its request, and a failure above page 1 lowers
 * it again.
 */
package com.cynolio.relx.relx.ui.welfare.exchange;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.ExchangeRecordBean;
import com.cynolio.relx.relx.bean.GetUserForRecordBean;
import com.cynolio.relx.relx.bean.api.IntegralExchangeRecordsApi;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.Logger;
import unnamed.ObjectResponse;
import unnamed.TimeUtils;

/**
 * @describe：兑换记录
 */

public class ExchangeRecordPresenter extends BusinessPresenter<ExchangeRecordContract.ExchangeRecordView> implements ExchangeRecordContract.IPresenter {
    private static final String TAG = ExchangeRecordPresenter.class.getSimpleName();

    private List<ExchangeRecordBean> exchangeRecords = new ArrayList<>();
    private int pageSize = 20;
    private int pageIndex = 1;
    @Override
    public void initData(Bundle savedInstanceState) {
        refresh();
    }

    public List<ExchangeRecordBean> getExchangeRecords() {
        return exchangeRecords;
    }

    /**
     * Maps each server entry to an ExchangeRecordBean. The title becomes the description,
     * callback_timestamp is parsed as a long and formatted by TimeUtils, credits become a string,
     * and the detail URL and goods source are copied. A null list throws NullPointerException, and
     * a non-numeric timestamp throws NumberFormatException.
     */
    private List<ExchangeRecordBean> convertRecords(List<GetUserForRecordBean.ForRecordListBean> Involvements) {
        List<ExchangeRecordBean> destList = new ArrayList<>();
        for (GetUserForRecordBean.ForRecordListBean item : Involvements) {
            ExchangeRecordBean record = new ExchangeRecordBean();
            record.setDesc(item.title);
            record.setTime(TimeUtils.formatTimestamp(Long.parseLong(item.callback_timestamp)).toString());
            record.setCoin(String.valueOf(item.credits));
            record.setRoutUrl(item.record_detail_url);
            record.setGoodsSource(item.goodsSource);
            destList.add(record);
        }
        return destList;
    }


    private void loadRecords() {
        ApiClient.execute(new IntegralExchangeRecordsApi(pageIndex, pageSize).build(), mView.bindUntilDestroy()).subscribe(
                new Consumer<ObjectResponse<GetUserForRecordBean>>() {
                    @Override
                    public void accept(ObjectResponse<GetUserForRecordBean> matterBeanObjectResponse) throws Exception {
                        mView.hideLoading();
                        if (matterBeanObjectResponse.isSuccess() && matterBeanObjectResponse.getBody() != null) {
                            GetUserForRecordBean data = matterBeanObjectResponse.getBody();
                            if (data != null) {
                                List<GetUserForRecordBean.ForRecordListBean> list = data.records;
                                // Page 1 replaces the list and later pages append: refresh loads
                                // 20 rows, then loadMore asks for page 2 and adds its rows after
                                // them.
                                if (pageIndex == 1) {
                                    exchangeRecords.clear();
                                }
                                List<ExchangeRecordBean> converts = convertRecords(list);
                                exchangeRecords.addAll(converts);
                                mView.showExchangeRecordListView();
                            }
                        } else {
                            // A failed load-more steps pageIndex back so the same page is
                            // requested again next time, for example from 2 back to 1; page 1 is
                            // never lowered.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            ToastUtils.showShort(matterBeanObjectResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        Logger.d(throwable);
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mView.showErrorView();
                        ToastUtils.showShort(R.string.request_error);
                    }
                }
        );
    }

    public void refresh() {
        pageIndex = 1;
        // Only a refresh shows the loading indicator, while both callbacks hide it.
        mView.showLoading();
        loadRecords();
    }

    public void loadMore() {
        // The page number is raised before the request, so loadRecords reads the new value.
        pageIndex++;
        loadRecords();
    }
}
