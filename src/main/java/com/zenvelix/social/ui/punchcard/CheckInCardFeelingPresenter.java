/*
 * Loads check-in card feelings page by page into one list that the view reads through
 * getFeelingList. onCreate refreshes from page 1. loadFeelings(false) fetches the next page and
 * appends it.
 */
package com.zenvelix.social.ui.punchcard;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetCheckInCardFeelingApi;
import com.zenvelix.social.data.entity.CheckInCardFeelingEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class CheckInCardFeelingPresenter extends BusinessPresenter<CheckInCardFeelingContract.CheckInCardFeelingView> implements CheckInCardFeelingContract.IPresenter {

    private List<CheckInCardFeelingEntity> feelingList = new ArrayList<>();

    /**
     * 1-based number of the last requested page. It is changed before each request and restored if
     * that request fails.
     */
    private int page = 1;

    private int pageSize = 20;

    @Override
    public void onCreate(Bundle bundle) {
        mView.showLoading();
        loadFeelings(true);
    }

    public List<CheckInCardFeelingEntity> getFeelingList() {
        return feelingList;
    }

    public void loadFeelings(boolean isRefresh) {
        // Saved so a failure can undo the page change. From page 3, loading more requests page 4
        // and falls back to 3 on failure; a refresh requests page 1 and also falls back to 3.
        final int previousPage = page;
        if (isRefresh){
            page = 1;
        }else {
            page += 1;
        }
        ApiClient.request(new GetCheckInCardFeelingApi(page,pageSize).build(), mView.bindUntilDestroy()).subscribe((Consumer<ObjectResponse<List<CheckInCardFeelingEntity>>>) response -> {
            mView.hideLoading();
            if (response.isSuccess()) {
                if (isRefresh) {
                    // Cleared only once a successful response arrives, so a failed refresh leaves
                    // the old items in place.
                    feelingList.clear();
                }
                feelingList.addAll(response.getBody());
                mView.notifyFeelingsChanged();
            } else {
                page = previousPage;
                ToastUtils.showShort(response.getMessage());
            }
        }, throwable -> {
            mView.hideLoading();
            page = previousPage;
            ToastUtils.showShort(R.string.social_request_error);
        });
    }
}
