/*
 * Loads the check-in card challenge once, when the presenter is created, and passes it to the
 * view. Loading is hidden on every outcome. A failed response either posts an event or shows the
 * server's message, and a transport error shows a generic toast.
 */
package com.zenvelix.social.ui.punchcard;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetCheckInCardChallengeApi;
import com.zenvelix.social.data.entity.CheckInCardChallengeEntity;
import com.zenvelix.social.event.CheckInCardChallengeEvent;
import com.zenvelix.social.event.EventManager;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class CheckInCardChallengePresenter extends BusinessPresenter<CheckInCardChallengeContract.CheckInCardChallengeView> implements CheckInCardChallengeContract.IPresenter {

    @Override
    public void onCreate(Bundle bundle) {
        mView.showLoading();
        loadData();
    }

    private void loadData() {
        ApiClient.request(new GetCheckInCardChallengeApi().build(), mView.bindUntilDestroy()).subscribe((Consumer<ObjectResponse<CheckInCardChallengeEntity>>) response -> {
            mView.hideLoading();
            if (response.isSuccess()) {
                mView.showChallenge(response.getBody());
            } else {
                // A response code of "500" is not shown to the user. Instead, a
                // CheckInCardChallengeEvent built with false is posted through EventManager.
                if ("500".equals(response.getCode())){
                    EventManager.getInstance().postCheckInCardChallengeEvent(new CheckInCardChallengeEvent(false));
                }else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        }, throwable -> {
            mView.hideLoading();
            ToastUtils.showShort(R.string.social_request_error);
        });
    }
}
