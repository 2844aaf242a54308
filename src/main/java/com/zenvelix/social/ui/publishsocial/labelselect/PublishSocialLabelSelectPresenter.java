/*
 * Loads post labels for the label-picking screen and keeps them in the list the view's adapter
 * draws. Each load sends the current keyword in a SelectPostLabelListApi request tied to the
 * view's lifetime. On success it replaces both lists and asks the view to refresh; on failure it
 * shows an error toast and leaves the list as it was. Searching and clearing set the keyword,
 * empty the shown list at once, then reload.
 */
package com.zenvelix.social.ui.publishsocial.labelselect;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.SelectPostLabelListApi;
import com.zenvelix.social.data.entity.PostLabelEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.NetworkExecutor;

public class PublishSocialLabelSelectPresenter extends BusinessPresenter<PublishSocialLabelSelectContract.IView> implements PublishSocialLabelSelectContract.IPresenter{

    private static final String TAG = PublishSocialLabelSelectPresenter.class.getSimpleName();

    /**
     * Handed to the adapter once and only cleared and refilled, never reassigned, so the adapter
     * keeps seeing current data.
     */
    private List<PostLabelEntity> labels = new ArrayList<>();
    private List<PostLabelEntity> allLabels = new ArrayList<>();
    /**
     * Set on the first successful response and never reset; the view checks it before clearing a
     * search.
     */
    private boolean loaded = false;
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadLabels();
    }

    public List<PostLabelEntity> getLabels() {
        return labels;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadLabels() {
        allLabels.clear();
        NetworkExecutor.execute(new SelectPostLabelListApi(
                1,
                keyword,
                1)
                .build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<PostLabelEntity>>() {
                    @Override
                    public void accept(ListResponse<PostLabelEntity> labelEntityRequest) throws Exception {
                        if (labelEntityRequest.isSuccess()) {
                            loaded = true;
                            allLabels.clear();
                            allLabels.addAll(labelEntityRequest.getData());
                            labels.clear();
                            labels.addAll(allLabels);
                            mView.notifyAdapter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    public void searchLabels(String content) {
        keyword = content;
        // Emptying and notifying first shows the empty view while the new request runs, so old
        // results do not sit under the new keyword.
        labels.clear();
        mView.notifyAdapter();
        loadLabels();
    }

    public void clearSearch() {
        keyword = "";
        labels.clear();
        mView.notifyAdapter();
        loadLabels();
    }
}
