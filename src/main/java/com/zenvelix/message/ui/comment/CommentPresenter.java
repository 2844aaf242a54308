/*
 * Holds the comment list and the current page for the comment screen, fills them from paged
 * network calls and reports back through CommentView. loadComments moves the page before each
 * request and steps back after a failed load-more. markRead and markAllRead send read requests
 * and, on success, lead to a reload from page one. getComments hands out the list itself, so the
 * fragment's adapter sees every change made here.
 */
package com.zenvelix.message.ui.comment;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.message.R;
import com.zenvelix.message.data.api.CommentApi;
import com.zenvelix.message.data.api.ReadApi;
import com.zenvelix.message.data.api.ReadBatchApi;
import com.zenvelix.message.data.entity.CommentBean;
import com.zenvelix.message.event.EventManager;
import com.zenvelix.message.event.StateEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectResponse;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.NetworkExecutor;

public class CommentPresenter extends BusinessPresenter<CommentContract.CommentView> implements CommentContract.IPresenter {

    /**
     * Page of the last request sent, starting at 1; loadComments changes it before sending, and a
     * failed load-more moves it back.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Shared by reference with the fragment's adapter; it is changed in place and never
     * reassigned, so the adapter keeps seeing it.
     */
    private List<CommentBean> comments = new ArrayList<>();

    public List<CommentBean> getComments() {
        return comments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public void loadComments(boolean showLoading, final boolean refresh) {
        if (showLoading) {  //需要展示
            view.showLoading();
        }
        // Example: when page is 2, load-more sets it to 3 and requests page 3; a refresh sets it
        // to 1 whatever it was before.
        if (refresh) {
            this.page = 1;
        } else {
            this.page = this.page + 1;
        }
        // Captured so that each callback can tell whether page has moved on since the request, for
        // example because a refresh was sent after this load-more.
        final int requestPage = page;
        NetworkExecutor.execute(new CommentApi(page, pageSize).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<CommentBean>>() {
                    @Override
                    public void accept(ListResponse<CommentBean> response) throws Exception {
                        // Both callbacks make these calls, so the loading dialog and refresh
                        // animations are taken down on success and on failure.
                        view.hideLoading();
                        view.finishRefresh();
                        if (response.isSuccess()) {
                            // The clear happens only on a successful first page, so a failed
                            // refresh keeps the old rows. The page this request asked for is used.
                            if (requestPage == 1) {
                                comments.clear();
                            }
                            if (response.getData() != null) {
                                comments.addAll(response.getData());
                            }
                            view.notifyDataChanged();
                            // A fresh StateEvent is posted after every successful page, including
                            // an empty one.
                            EventManager.getInstance().postStateEvent(new StateEvent());
                        } else {
                            // Only a load-more whose page is still current is undone: if page 3
                            // fails, page goes back to 2, but if a refresh has already reset it to
                            // 1, it stays at 1.
                            if (!refresh && page == requestPage) {
                                page = page - 1;
                            }
                            ToastUtils.showShort(R.string.message_request_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        view.finishRefresh();
                        if (!refresh && page == requestPage) {
                            page = page - 1;
                        }
                        ToastUtils.showShort(R.string.message_request_error);
                    }
                });
    }

    /**
     * 单条已读
     */
    public void markRead(int position) {
        view.showLoading();
        // The position must be valid for comments; the id is read now, before any reload replaces
        // the rows.
        int id = comments.get(position).getId();
        NetworkExecutor.execute(new ReadApi(id, 1).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Boolean>>() {
                    @Override
                    public void accept(ObjectResponse<Boolean> response) throws Exception {
                        if (response.isSuccess()) {
                            // Success reloads page 1, and that request's callback hides the
                            // loading shown above; on failure it is hidden here instead.
                            loadComments(false, true);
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
     * 全部已读
     */
    public void markAllRead() {
        view.showLoading();
        NetworkExecutor.execute(new ReadBatchApi(-1, 1).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Boolean>>() {
                    @Override
                    public void accept(ObjectResponse<Boolean> response) throws Exception {
                        if (response.isSuccess()) {
                            // Success is passed to the view, which reloads page 1, and that reload
                            // hides the loading dialog.
                            view.onReadAllSuccess();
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
