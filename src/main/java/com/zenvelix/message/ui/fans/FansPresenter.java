/*
 * Holds the fans list and its paging state, and issues network requests through NetworkExecutor,
 * tied to the view's lifetime by bindUntilDestroy. loadFans fetches a page, either replaces or
 * extends fansList (which the adapter shares), then asks the view to redraw. markRead, readAll and
 * toggleFollow each show loading and, on success, lead to a first-page reload whose handlers hide
 * it again. On failure they hide loading themselves and show a toast. Every callback uses view, so
 * the view must be attached whenever they run.
 */
package com.zenvelix.message.ui.fans;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.message.R;
import com.zenvelix.message.data.api.FansApi;
import com.zenvelix.message.data.api.FollowUserApi;
import com.zenvelix.message.data.api.ReadApi;
import com.zenvelix.message.data.api.ReadBatchApi;
import com.zenvelix.message.data.entity.FansBean;
import com.zenvelix.message.event.EventManager;
import com.zenvelix.message.event.StateEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectResponse;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.NetworkExecutor;

public class FansPresenter extends BusinessPresenter<FansContract.FansView> implements FansContract.IPresenter{
    /**
     * 1-based number of the last page requested.
     */
    private int pageIndex = 1;
    /**
     * Number of items asked for per page.
     */
    private int pageSize = 10;
    /**
     * The same list object is handed to FansAdapter, so this list is only changed in place and
     * never reassigned.
     */
    private List<FansBean> fansList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public List<FansBean> getFansList() {
        return fansList;
    }

    /**
     * showLoading only decides whether the indicator is shown; both callbacks hide it regardless.
     */
    public void loadFans(final boolean showLoading, final boolean isRefresh) {
        if (showLoading) {
            view.showLoading();
        }
        // The page counter moves before the request is sent and is stepped back if a load-more
        // fails. handleResult relies on the requested page being 1 to tell a refresh from an append.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex ++;
        }
        // Captured so the callbacks judge this request, not whatever pageIndex becomes after later
        // calls.
        final int requestPage = pageIndex;

        NetworkExecutor.execute(new FansApi(pageIndex, pageSize).build(),
                view.bindUntilDestroy())
           .subscribe(new Consumer() {
               @Override
               public void accept(Object o) throws Exception {
                   handleResult((ListResponse<FansBean>)o);
               }

               public void handleResult(ListResponse<FansBean> data) throws Exception{
                   // Loading and the refresh state end before success is checked, so neither stays
                   // on after a failed response.
                   view.hideLoading();
                   view.finishRefreshing();
                   if (data.isSuccess()) {
                       // Page 1 replaces the list and any later page is appended. A null data list
                       // leaves the list unchanged but still triggers a redraw.
                       if (requestPage == 1) {
                           fansList.clear();
                       }
                       if (data.getData() != null) {
                           fansList.addAll(data.getData());
                       }
                       view.notifyDataChanged();
                       // Posted on every successful load, including empty pages.
                       EventManager.getInstance().postStateEvent(new StateEvent());
                   } else {
                       ToastUtils.showShort(R.string.message_request_error);
                   }
               }
           }, new Consumer() {
               @Override
               public void accept(Object o) throws Exception {
                   handleError((Throwable)o);
               }
               public void handleError(Throwable throwable) throws Exception{
                   // Loading is hidden even when showLoading was false, so a spinner shown by a
                   // caller before this load is dismissed as on the success path.
                   view.hideLoading();
                   // Only a failed load-more steps back, and only if no newer call has moved
                   // pageIndex. Example: on page 3 a load-more sets 4 and fails, so pageIndex
                   // returns to 3; if a refresh had already set it to 1, it stays 1.
                   if (!isRefresh && pageIndex == requestPage) {
                       pageIndex = requestPage - 1;
                   }
                   view.finishRefreshing();
                   ToastUtils.showShort(R.string.message_request_error);
               }
           });
    }

    public void markRead(final int position) {
        view.showLoading();
        // The id comes from the row at position, so position must be valid for fansList when this
        // is called.
        int readId = fansList.get(position).getId();

        NetworkExecutor.execute(new ReadApi(readId, 2).build(),
                view.bindUntilDestroy())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((ObjectResponse<Boolean>)o);
                    }
                    public void handleResult(ObjectResponse<Boolean> data) throws Exception {
                        // On success loading stays shown, and the reload's result or error handler
                        // hides it.
                        if (data.isSuccess()) {
                            loadFans(false, true);
                        } else {
                            view.hideLoading();
                            ToastUtils.showShort(R.string.message_request_error);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable)o);
                    }
                    public void handleError(Throwable throwable) throws Exception{
                        view.hideLoading();
                        ToastUtils.showShort(R.string.message_request_error);
                    }
                });
    }

    public void readAll() {
        view.showLoading();

        NetworkExecutor.execute(new ReadBatchApi(-1, 2).build(),
                view.bindUntilDestroy())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((ObjectResponse<Boolean>)o);
                    }
                    public void handleResult(ObjectResponse<Boolean> data) throws Exception {
                        if (data.isSuccess()) {
                            // onReadAllSuccess reloads the first page, which hides the loading
                            // shown above.
                            view.onReadAllSuccess();
                        } else {
                            view.hideLoading();
                            ToastUtils.showShort(R.string.message_request_error);
                        }
                    }
                }
                , new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable)o);
                    }
                    public void handleError(Throwable throwable) throws Exception{
                        view.hideLoading();
                        ToastUtils.showShort(R.string.message_request_error);
                    }
                });
    }

    public void toggleFollow(int position) {
        int followStatus = 0;
        // followStatus is 1 when the row is already followed and 0 otherwise. It is sent along
        // with the sender's id as a string.
        if (fansList.get(position).isFollow()) {
            followStatus = 1;
        }
        int userId = fansList.get(position).getFrom_user_id();

        view.showLoading();

        NetworkExecutor.execute(new FollowUserApi(followStatus, userId+"").build(),
                view.bindUntilDestroy())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((ObjectResponse<Object>)o);
                    }
                    public void handleResult(ObjectResponse<Object> data) throws Exception {
                        // Loading is hidden before the reload, because the reload runs with
                        // showLoading false.
                        view.hideLoading();

                        if (data.isSuccess()) {
                            loadFans(false, true);
                        } else {
                            // On failure, the server's message is shown as it is.
                            ToastUtils.showShort(data.getMessage());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable)o);
                    }
                    public void handleError(Throwable throwable) throws Exception{
                        view.hideLoading();
                        // Falls back to the generic error text when the throwable carries no
                        // message.
                        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                            ToastUtils.showShort(throwable.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.message_request_error);
                        }
                    }
                });
    }
}
