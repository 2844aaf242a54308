/*
 * Loads the check-in card daily tasks when created and keeps them in a list the view reads through
 * getTaskList. A successful response replaces the list's contents and asks the view to redraw.
 * Failures keep the old list and show a toast.
 */
package com.zenvelix.social.ui.punchcard;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetCheckInCardDailyTaskApi;
import com.zenvelix.social.data.entity.CheckInCardDailyTaskEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class CheckInCardDailyTaskPresenter extends BusinessPresenter<CheckInCardDailyTaskContract.CheckInCardDailyTaskView> implements CheckInCardDailyTaskContract.IPresenter {

    private List<CheckInCardDailyTaskEntity> taskList = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        mView.showLoading();
        loadTasks();
    }

    private void loadTasks() {
        ApiClient.request(new GetCheckInCardDailyTaskApi().build(), mView.bindUntilDestroy()).subscribe((Consumer<ObjectResponse<List<CheckInCardDailyTaskEntity>>>) response -> {
            mView.hideLoading();
            if (response.isSuccess()) {
                // Clears and refills instead of reassigning, so a caller already holding the list
                // from getTaskList sees the new tasks.
                taskList.clear();
                taskList.addAll(response.getBody());
                mView.notifyTasksChanged();
            } else {
                ToastUtils.showShort(response.getMessage());
            }
        }, throwable -> {
            mView.hideLoading();
            ToastUtils.showShort(R.string.social_request_error);
        });
    }

    /**
     * Returns the live list, which stays empty until the first successful load.
     */
    public List<CheckInCardDailyTaskEntity> getTaskList() {
        return taskList;
    }
}
