/*
 * Loads the welfare center header for its view and caches the parts that later lookups need.
 * loadHeader sends one request tied to the view's lifecycle. On every outcome it first ends the
 * view's refresh; on success it caches the body, stores the activity main page, and passes user
 * info, benefits, notices and banners to the view. getNoticeRoute reads from that cached body, so
 * it returns empty strings until a load has succeeded. onCreate only records a page analytics
 * event.
 */
package com.cynolio.relx.relx.ui.welfare.center;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.bean.api.WelfareCenterHeaderApi;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.Logger;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;

public class WelfareCenterPresenter extends BusinessPresenter<WelfareCenterContract.IView> implements WelfareCenterContract.IPresenter {


    /**
     * Holds the last successful header body. It is null until loadHeader succeeds, and later
     * failures do not clear it.
     */
    private WelfareCenterHeaderApi.Entity headerEntity;
    /**
     * Starts as an empty string rather than null, and is overwritten with the body's value on each
     * success.
     */
    private String activityMainPage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SensorsAnalytics.eventBuilder().track2("welfare_center");
    }

    public void loadHeader() {
        // The request is tied to the view through bindUntilDestroy. The analytics event at the end
        // of this method fires right after subscribing, without waiting for the response.
        ApiClient.request(new WelfareCenterHeaderApi().build(), mView.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<WelfareCenterHeaderApi.Entity>>() {
            @Override
            public void accept(ObjectResponse<WelfareCenterHeaderApi.Entity> response) throws Exception {
                // Refresh is ended before the validity check, so the spinner stops even when the
                // response is unusable.
                if (mView != null) {
                    mView.finishRefresh();
                }
                // A failed or empty response only ends the refresh, leaving the content and headerEntity
                // alone, so the previous content stays on screen.
                if (mView == null || response == null || !response.isSuccess() || response.getBody() == null) {
                    return;
                }
                headerEntity = response.getBody();
                mView.showUserInfo(response.getBody().getUserInfo());
                mView.showWelfareList(response.getBody().getBenefits());
                activityMainPage = response.getBody().getActivity_main_page();
                mView.showActivityNotices(response.getBody().getAc_activity_notice_list());
                mView.showBanners(response.getBody().getBanners());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mView != null) {
                    mView.finishRefresh();
                }

                // When the throwable or its message is null, a fixed placeholder is logged in its
                // place.
                Logger.log((throwable == null || throwable.getMessage() == null) ? "throw message is null" : throwable.getMessage());
            }
        });

        //sa
        SensorsAnalytics.eventBuilder().addProperty("ask_page", "福利中心").track2("ask_id");
    }

    /**
     * Example: with three cached notices, position 2 returns the third notice's route, while 3 or
     * -1 returns "". An empty string is also returned when nothing has been cached yet.
     */
    public String getNoticeRoute(int position) {
        if (position < 0) {
            return "";
        }
        if (headerEntity != null && headerEntity.getAc_activity_notice_list() != null && headerEntity.getAc_activity_notice_list().size() > position) {
            return headerEntity.getAc_activity_notice_list().get(position).route;
        }
        return "";
    }


}
