/*
 * Holds a parent label's id and name and loads its child labels into a list that the activity
 * displays. onStart loads with the loading view shown, while refreshLabels reloads without it for
 * pull-to-refresh. Either way the response ends the refresh indicator; a successful one replaces
 * the list contents and asks the view to redraw.
 */
package com.zenvelix.social.ui.labelsocial.parentlabel;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.data.api.GetCategoryLabelsApi;
import com.zenvelix.social.data.entity.PostLabelEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;

public class ParentLabelPresenter extends BusinessPresenter<ParentLabelContract.ParentLabelView> implements ParentLabelContract.IPresenter {
    private static final String TAG = ParentLabelPresenter.class.getSimpleName();

    private String labelId;
    private String labelName;

    /**
     * Loads clear and refill this same list instead of replacing it, so references obtained
     * through getLabels keep seeing the current labels.
     */
    private List<PostLabelEntity> labels = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Bundle.getString returns null for a missing "id" or "name" key.
        labelId = savedInstanceState.getString("id");
        labelName = savedInstanceState.getString("name");
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        loadLabels(true);
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public List<PostLabelEntity> getLabels() {
        return labels;
    }

    public void refreshLabels() {
        loadLabels(false);
    }

    private void loadLabels(boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading();
        }
        // The label id is the only request parameter, and the request is tied to the view's
        // lifetime.
        ApiClient.request(new GetCategoryLabelsApi(labelId).build(), mView.bindUntilDestroy())
                .subscribe(
                        new Consumer<ListResponse<PostLabelEntity>>() {
                            @Override
                            public void accept(ListResponse<PostLabelEntity> response) throws Exception {
                                // Both the success and the error callback close the refresh
                                // indicator and, for a load that showed it, the loading view.
                                mView.finishRefresh();
                                if (isShowLoading) {
                                    mView.hideLoading();
                                }
                                // A failed response keeps the previous labels and does not redraw
                                // the row.
                                if (response.isSuccess()) {
                                    labels.clear();
                                    labels.addAll(response.getData());

                                    mView.notifyLabelAdapter();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.finishRefresh();
                                if (isShowLoading) {
                                    mView.hideLoading();
                                }
                            }
                        }
                );

    }
}
