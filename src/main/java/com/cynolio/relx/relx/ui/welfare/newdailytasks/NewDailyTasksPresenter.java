/*
 * Fetches the task page data and sends it to the view. The activity calls loadTasks on every
 * resume. It shows loading, requests on an io scheduler, delivers on the main thread and is bound
 * to the view's destruction. A successful non-null body is split into three task groups, each
 * passed on only if non-empty, and then its banners are wrapped in a new BannerPagerAdapter.
 * Failures only hide the loading state and write a log entry.
 */
package com.cynolio.relx.relx.ui.welfare.newdailytasks;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.bean.DailyTaskBannerBean;
import com.cynolio.relx.relx.bean.DailyTaskWrapBean;
import com.cynolio.relx.relx.bean.api.NewGetUserTaskApi;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.BannerPagerAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;

public class NewDailyTasksPresenter extends BusinessPresenter<NewDailyTasksContract.NewDailyTasksView> implements NewDailyTasksContract.IPresenter {

    private static final String TAG = NewDailyTasksPresenter.class.getSimpleName();
    /**
     * Replaced by a new adapter on each load that returns banners; the previous one is simply
     * dropped.
     */
    private BannerPagerAdapter bannerAdapter;

    /**
     * Nothing is loaded here; loading is driven by the activity's onResume instead.
     */
    @Override
    public void onCreate(Bundle savedState) {

    }


    public void loadTasks() {
        mView.showLoading();
        ApiClient.request(new NewGetUserTaskApi().build(), mView.bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   onTasksLoaded((ObjectResponse<DailyTaskWrapBean>) o);
                               }

                               public void onTasksLoaded(ObjectResponse<DailyTaskWrapBean> response) throws Exception {
                                   mView.hideLoading();
                                   // A failed response or a null body only hides the loading
                                   // state, with no message to the user, so earlier content stays
                                   // on screen.
                                   if (response.isSuccess() && response.getBody() != null) {
                                       // Task sections are drawn before the banners.
                                       showTasks(response.getBody());
                                       // 轮播
                                       showBanners(response.getBody().getBanners());
                                   }


                               }
                           }

                        , new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onTasksError((Throwable) o);
                            }

                            public void onTasksError(Throwable throwable) throws Exception {
                                mView.hideLoading();
                                // Errors are only logged; the user sees the loading state end and
                                // nothing else.
                                Logger.log("打印获取今日任务数据异常", throwable.toString());
                            }
                        });
    }

    //组装任务内容
    private void showTasks(DailyTaskWrapBean body) {
        if (body == null) {
            return;
        }

        // Each group is checked for null and emptiness here, so a missing group never reaches the
        // view.
        if (body.getNewTask() != null && !body.getNewTask().isEmpty()) {
            mView.showNewUserTaskView(body.getNewTask());
        }

        if (body.getDailyTask() != null && !body.getDailyTask().isEmpty()) {
            mView.showDailyTaskView(body.getDailyTask());
        }

        if (body.getActivityTask() != null && !body.getActivityTask().isEmpty()) {
            mView.showHiCoinTaskView(body.getActivityTask());
        }

    }

    //组装轮播图
    private void showBanners(List<DailyTaskBannerBean> banners) {
        // When there are no banners, the view is not called, so the banner keeps whatever it
        // showed before.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        bannerAdapter = new BannerPagerAdapter(banners);
        mView.setBannerAdapter(bannerAdapter);

    }
}
