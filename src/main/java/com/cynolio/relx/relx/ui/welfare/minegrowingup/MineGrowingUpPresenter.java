/*
 * Loads the user's growth data when the view is created and hands it to the view. The request runs
 * on an io scheduler, delivers on the main thread and is bound to the view's lifecycle with
 * bindUntilDestroy. On success it draws the user summary, replaces the contents of the task list
 * with the response's tasks, then asks the view to redraw that list. On failure it shows a toast.
 * The view reads the list back through getTasks2.
 */
package com.cynolio.relx.relx.ui.welfare.minegrowingup;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.bean.GrowingUpTaskBean;
import com.cynolio.relx.relx.bean.api.UserGrowingUpApi;
import com.cynolio.relx.relx.bean.api.UserGrowingUpBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的成长值
 */

public class MineGrowingUpPresenter extends BusinessPresenter<MineGrowingUpContract.MineGrowingUpView> implements MineGrowingUpContract.IPresenter {

    private static final String TAG = MineGrowingUpPresenter.class.getSimpleName();
    /**
     * A single list lives as long as the presenter and is cleared and refilled, never replaced, so
     * anything holding this reference sees the new contents.
     */
    private List<GrowingUpTaskBean> tasks = new ArrayList<>();

    @Override
    public void onViewCreated(Bundle savedState) {
        loadUserInfo();
        // This runs right after the request starts, before any result arrives, so the view first
        // sees an empty list.
        mView.showTaskList();
    }

    private void loadUserInfo() {
        mView.showLoading();

        ApiClient.request(new UserGrowingUpApi().build(), mView.bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives Object, so the item is cast to the response
                        // type this request yields.
                        onUserInfoLoaded((ObjectResponse<UserGrowingUpBean>) o);
                    }

                    public void onUserInfoLoaded(ObjectResponse<UserGrowingUpBean> response) throws Exception {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            mView.showUserView(response.getBody());
                            // The list is cleared even when the body is null, which leaves it
                            // empty and makes the view hide the task title.
                            tasks.clear();
                            if (response.getBody() != null) {
                                tasks.addAll(response.getBody().getTasks());
                            }
                            mView.showTaskList();
                        } else {
                            // On a non-success response, only the server message is shown; the
                            // user view and task list keep their earlier state.
                            ToastUtils.showShort(response.getMessage());
                        }


                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onUserInfoError((Throwable) o);
                    }

                    public void onUserInfoError(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // The toast shows the throwable's toString, that is, its class name plus
                        // its message.
                        ToastUtils.showShort(throwable.toString());
                    }
                });
    }

    public List<GrowingUpTaskBean> getTasks2() {
        return tasks;
    }
}
