/*
 * Loads notifications page by page into one list shared with the fragment's adapter, and sends
 * mark-read requests to the server. After a successful load it fills the list, tells the view to
 * redraw and posts a StateEvent. A successful single mark-read reloads page 1 directly. Batch
 * mark-read reports success to the view, which then reloads. Every request is tied to the view's
 * lifetime through bindUntilDestroy.
 */
package com.zenvelix.message.ui.notify;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.message.R;
import com.zenvelix.message.data.api.NotifyApi;
import com.zenvelix.message.data.api.ReadApi;
import com.zenvelix.message.data.api.ReadBatchApi;
import com.zenvelix.message.data.entity.NotifyBean;
import com.zenvelix.message.event.EventManager;
import com.zenvelix.message.event.StateEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.ObjectResponse;

/**
 * 通知消息presenter
 */
public class NotifyPresenter extends BusinessPresenter<NotifyContract.NotifyView> implements NotifyContract.IPresenter {

    /**
     * The 1-based number of the last page requested; load-more moves it forward before the
     * response arrives.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Never reassigned, only cleared or appended to, because the adapter holds this exact
     * instance.
     */
    private List<NotifyBean> notifyList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * 获取通知列表
     */
    public List<NotifyBean> getNotifyList() {
        return notifyList;
    }

    /**
     * 获取通知消息
     *
     * @param showLoadingWhenRefresh 刷新是否显示loading
     * @param isRefresh              是否刷新
     */
    public void loadNotifyList(boolean showLoadingWhenRefresh, final boolean isRefresh) {
        if (showLoadingWhenRefresh) {
            view.showLoading();
        }
        // Example: page is 3, so load-more sets it to 4 and requests page 4; a refresh sets it to
        // 1.
        if (isRefresh) {
            page = 1;

        } else {
            page++;
        }

        // Captured so the callbacks know which page they answer, even if a later call has changed
        // page.
        final int requestPage = page;
        NotifyApi api = new NotifyApi(page, pageSize);
        ApiClient.request(api.build(), view.bindUntilDestroy()).subscribe(new Consumer<ListResponse<NotifyBean>>() {
            @Override
            public void accept(ListResponse<NotifyBean> notifyBean) throws Exception {
                // Loading is hidden even when this call did not show it; this also ends the
                // loading shown by markAsRead and by markAllRead.
                view.hideLoading();
                view.finishRefreshLoad();
                if (notifyBean.isSuccess()) {
                    // Only page-1 responses replace the list; any other page is appended.
                    if (requestPage == 1) {
                        notifyList.clear();
                    }
                    // Null data counts as an empty page; a page-1 response still clears the list.
                    if (notifyBean.getData() != null) {
                        notifyList.addAll(notifyBean.getData());
                    }
                    view.notifyDataChanged();

                    EventManager.getInstance().postStateEvent(new StateEvent());

                } else {
                    // The page is rolled back only for load-more and only if no later call moved
                    // it. Example: page went 2 to 3 and the request failed, so page returns to 2.
                    // If a refresh has since set page to 1, page no longer equals 3 and nothing
                    // changes.
                    if (!isRefresh && page == requestPage) {
                        page--;
                    }
                    ToastUtils.showShort(R.string.message_request_error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!isRefresh && page == requestPage) {
                    page--;
                }
                view.hideLoading();
                view.finishRefreshLoad();
                ToastUtils.showShort(R.string.message_request_error);
            }
        });
    }


    /**
     * 标记已读
     *
     * @param position 消息位置
     */
    public void markAsRead(int position) {
        // On success, loading is not hidden here; the reload's callback hides it.
        view.showLoading();
        int id = notifyList.get(position).getId();
        ReadApi api = new ReadApi(id, 3);
        ApiClient.request(api.build(), view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<Boolean>>() {
            @Override
            public void accept(ObjectResponse<Boolean> aBoolean) throws Exception {
                if (aBoolean.isSuccess()) {
                    // Reloads page 1 so the read state comes from the server rather than being
                    // changed locally.
                    loadNotifyList(false, true);
                } else {
                    view.hideLoading();
                    ToastUtils.showShort(R.string.message_request_error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                ToastUtils.showShort(R.string.message_request_error);
            }
        });
    }


    /**
     * 一键已读
     */
    public void markAllRead() {
        view.showLoading();
        ReadBatchApi api = new ReadBatchApi(-1, 3);
        ApiClient.request(api.build(), view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<Boolean>>() {
            @Override
            public void accept(ObjectResponse<Boolean> aBoolean) throws Exception {
                if (aBoolean.isSuccess()) {
                    // Loading stays visible here; the view's reload hides it when that request
                    // finishes.
                    view.onMarkAllReadSuccess();
                } else {
                    view.hideLoading();
                    ToastUtils.showShort(R.string.message_request_error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                ToastUtils.showShort(R.string.message_request_error);
            }
        });
    }
}
