/*
 * Fetches the user's daily tasks and experience summary over two independent API calls and hands
 * the results to the view. Tasks are kept in one list that lives as long as the presenter and is
 * handed out by getUserTasks, so the adapter and this class read and write the same object. A
 * failed response shows the server message as a toast; a transport error shows a generic request
 * error string.
 */
package com.cynolio.relx.relx.ui.welfare.dailytask;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.GetHomePageIntegralBean;
import com.cynolio.relx.relx.bean.UserTaskBean;
import com.cynolio.relx.relx.bean.api.GetHomePageIntegralApi;
import com.cynolio.relx.relx.bean.api.GetUserTaskApi;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.ObjectResponse;

public class DailyTasksPresenter extends BusinessPresenter<DailyTasksContract.DailyTasksView> implements DailyTasksContract.IPresenter{
    /**
     * loadUserTasks refills this list in place rather than reassigning it, so anything holding the
     * reference from getUserTasks sees the new rows.
     */
    List<UserTaskBean> userTasks = new ArrayList<>();

    public List<UserTaskBean> getUserTasks() {
        return userTasks;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public void loadHomePageIntegral(){
        ApiClient.execute(new GetHomePageIntegralApi().build(),mView.bindUntilDestroy()).subscribe(
                new Consumer<ObjectResponse<GetHomePageIntegralBean>>() {
                    @Override
                    public void accept(ObjectResponse<GetHomePageIntegralBean> getHomePageIntegralBeanObjectResponse) throws Exception {
                        // Only a successful response with a body reaches the view; otherwise the
                        // server message is shown and the screen keeps its previous numbers.
                        if (getHomePageIntegralBeanObjectResponse.isSuccess() && getHomePageIntegralBeanObjectResponse.getBody()!=null){
                            mView.showHomePageIntegral(getHomePageIntegralBeanObjectResponse.getBody());
                        }else {
                            ToastUtils.showShort(getHomePageIntegralBeanObjectResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.request_error);
                    }
                }
        );
    }

    public void loadUserTasks(){
        ApiClient.execute(new GetUserTaskApi().build(),mView.bindUntilDestroy()).subscribe(
                new Consumer<ListResponse<UserTaskBean>>() {
                    @Override
                    public void accept(ListResponse<UserTaskBean> listResponse) throws Exception {
                        // On a failed response the old rows stay in the list and the view is not
                        // told to redraw.
                        if (listResponse.isSuccess() && listResponse.getData()!=null){
                            // Clear followed by addAll replaces the whole list with the latest
                            // result, so repeated resumes do not duplicate tasks.
                            userTasks.clear();
                            userTasks.addAll(listResponse.getData());
                            mView.showUserTask();
                        }else {
                            ToastUtils.showShort(listResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.request_error);
                    }
                }
        );
    }
}
