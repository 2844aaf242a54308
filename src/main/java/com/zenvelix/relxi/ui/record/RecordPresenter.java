/*
 * Loads the weekly or monthly record report and hands it to the view. onCreate must run first to
 * read the report type from the bundle. requestData() then calls the record API for that type and,
 * on success, refills the shared taste and duration lists, sorts the tastes, and tells the view to
 * refresh and show the body. The view reads those lists through getTastes() and
 * getDurationNodes(), which return the live lists rather than copies.
 */
package com.zenvelix.relxi.ui.record;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.RecordWeekMonthBean;
import com.zenvelix.relxi.data.RecordWeekMonthBean.VapingDurationTimeNodesBean;
import com.zenvelix.relxi.data.RecordWeekMonthBean.VapingTastesBean;
import com.zenvelix.relxi.data.api.RecordWeekMonthApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import io.reactivex.functions.Consumer;

public class RecordPresenter extends BusinessPresenter<RecordContract.IView> implements RecordContract.IPresenter {

    /**
     * 1 means weekly (see isWeekly()). onCreate replaces it; a bundle without the key yields 0,
     * which counts as not weekly.
     */
    private int mType = 1;
    /**
     * Cleared and refilled in place on each successful load, so references handed out earlier see
     * the new data.
     */
    private List<VapingTastesBean> tastes = new ArrayList<>();
    private List<VapingDurationTimeNodesBean> durationNodes = new ArrayList<>();

    public List<VapingTastesBean> getTastes() {
        return tastes;
    }

    public List<VapingDurationTimeNodesBean> getDurationNodes() {
        return durationNodes;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mType = bundle.getInt(RecordWeeklyActivity.TYPE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    public boolean isWeekly() {
        return mType == 1;
    }

    public void requestData() {
        mView.showLoading();
        RecordWeekMonthApi apiService = new RecordWeekMonthApi(mType);
        ApiClient.request(apiService.build())
                .subscribe(new Consumer<ObjectResponse<RecordWeekMonthBean>>() {
                    @Override
                    public void accept(ObjectResponse<RecordWeekMonthBean> response) throws Exception {
                        mView.hideLoading();
                        // A failed response or an empty body only stops the refresh indicator; the
                        // lists keep their previous contents.
                        if (response.isSuccess() && response.getBody() != null) {
                            mView.setRefreshing(true);
                            RecordWeekMonthBean body = response.getBody();
                            // The lists are filled and sorted before refreshView() and
                            // showRecord(), so the view reads up-to-date, ordered tastes.
                            tastes.clear();
                            tastes.addAll(body.getVaping_tastes());
                            durationNodes.clear();
                            durationNodes.addAll(body.getVaping_duration_time_nodes());
                            sortTastes();
                            mView.dismissDialog();
                            mView.refreshView();
                            mView.showRecord(body);
                        } else {
                            mView.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        mView.setRefreshing(false);
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    //排序Flavor
    private void sortTastes() {
        if (tastes.size() > 1) {
            Collections.sort(tastes, new Comparator<VapingTastesBean>() {
                @Override
                public int compare(VapingTastesBean b1, VapingTastesBean b2) {
                    // Sorts descending by taste_count: counts 3, 7, 5 become 7, 5, 3.
                    return b2.getTaste_count() - b1.getTaste_count();
                }
            });
        }
    }
}
