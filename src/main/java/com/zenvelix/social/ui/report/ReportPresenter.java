/*
 * Reads the report target ids from the launch arguments, loads report causes from the server,
 * tracks which are selected and submits the report. readArguments stores the ids and starts the
 * cause load. The view reads the same list through getCauses, toggles entries and calls
 * submitReport, which joins the selected causes and sends them with the description. Both requests
 * show loading first and hide it on every result or error path.
 */
package com.zenvelix.social.ui.report;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.InsertReportApi;
import com.zenvelix.social.data.api.SelectReportCauseListApi;
import com.zenvelix.social.data.entity.ReportCauseListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.ObjectResponse;

public class ReportPresenter extends BusinessPresenter<ReportContract.IReportView> implements ReportContract.IPresenter {
    private static final String TAG = ReportPresenter.class.getSimpleName();

    private String userId;
    private String postsId;
    private String commentId;
    private List<ReportCauseListBean> causes = new ArrayList<>();
    private StringBuilder causeIds;
    private StringBuilder causeNames;

    @Override
    public void readArguments(Bundle b) {
        // With no arguments the ids stay null and no causes load, so the list stays empty and
        // hasSelectedCause returns false.
        if (b == null) {
            return;
        }

        this.userId = b.getString("reportUserId");
        this.postsId = b.getString("postsId");
        this.commentId = b.getString("commentId");

        // loadCauses uses mView at once, so the view must be attached before the arguments are
        // read.
        loadCauses();
    }

    /**
     * Returns the field itself, which handleLoadResult refills in place, so the reference handed
     * out keeps pointing at the current causes.
     */
    public List<ReportCauseListBean> getCauses() {
        return this.causes;
    }

    public boolean hasSelectedCause() {
        for (ReportCauseListBean cause : causes) {
            if (cause.isSelect) {
                return true;
            }
        }
        return false;
    }

    public void toggleCause(int position) {
        // position must be a valid index into causes, or get throws; toggling the same entry twice
        // restores its earlier state.
        causes.get(position).isSelect = !causes.get(position).isSelect;
    }

    public void submitReport(String content) {
        // The id and name lists are rebuilt from the current selection on every submit.
        collectSelectedCauses();
        mView.showLoading();
        ApiClient.request(new InsertReportApi(userId, causeIds.toString(), causeNames.toString(), content, postsId, commentId)
                .build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> result) throws Exception {
                        handleSubmitResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        handleSubmitError(error);
                    }
                });
    }

    private void handleSubmitResult(ObjectResponse<Object> result) {
        mView.hideLoading();
        // On success a confirmation toast shows and the screen closes. Otherwise the server's
        // message is shown and the screen stays open.
        if (result.isSuccess()) {
            ToastUtils.showShort(mView.getUIContext().getString(R.string.social_report_your_information_submit));
            mView.finishActivity();
        } else {
            ToastUtils.showShort(result.getMessage());
        }
    }

    private void handleSubmitError(Throwable error) {
        mView.hideLoading();
        ToastUtils.showShort(R.string.social_request_error);
    }


    // Joins the ids and names of the selected causes into comma-separated lists
    private void collectSelectedCauses() {
        causeIds = new StringBuilder();
        causeNames = new StringBuilder();
        for (ReportCauseListBean cause : causes) {
            if (cause.isSelect) {
                // A comma goes before every selected entry except the first. With selected ids 3
                // and 7 and names A and B, the results are "3,7" and "A,B".
                if (!TextUtils.isEmpty(causeIds)) {
                    causeIds.append(",");
                    causeNames.append(",");
                }
                causeIds.append(cause.id);
                causeNames.append(cause.name);
            }
        }
    }

    private void loadCauses() {
        mView.showLoading();
        ApiClient.request(new SelectReportCauseListApi().build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<ReportCauseListBean>>() {
                    @Override
                    public void accept(ListResponse<ReportCauseListBean> result) throws Exception {
                        handleLoadResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        handleLoadError(error);
                    }
                });
    }

    private void handleLoadResult(ListResponse<ReportCauseListBean> result) {
        mView.hideLoading();
        if (result.isSuccess()) {
            // Clearing and refilling the list, rather than assigning a new one, keeps the instance
            // returned by getCauses holding the loaded data.
            causes.clear();
            causes.addAll(result.getData());
            mView.notifyAdapter();
        } else {
            // A failed response leaves the earlier list unchanged and skips the redraw.
            ToastUtils.showShort(R.string.social_request_error);
        }
    }

    private void handleLoadError(Throwable error) {
        mView.hideLoading();
        ToastUtils.showShort(R.string.social_request_error);
    }
}
