/*
 * Loads and holds the topic square data for the view: the subscribed topics shown in the header
 * grid and the paged hot-discussion feed. refresh requests both at once and zips the two
 * responses; combineResults rewrites the lists, and the subscriber then redraws the view. loadMore
 * appends later pages and rolls the page number back on failure. The two lists are handed to the
 * view's adapters, so they are only cleared and refilled, never replaced. A refresh also logs an
 * analytics event, and reportOpenTopicSquare records a visit that may award points.
 */
package com.zenvelix.social.ui.topicsquare;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetSubscribeTopicApi;
import com.zenvelix.social.data.api.HotDiscussApi;
import com.zenvelix.social.data.api.TopicSquareUploadApi;
import com.zenvelix.social.data.entity.HotDiscussBean;
import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import unnamed.ListResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.NetworkExecutor;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;

public class TopicSquarePresenter extends BusinessPresenter<TopicSquareContract.TopicSquareView>
        implements TopicSquareContract.IPresenter {

    /**
     * Once a refresh finishes, entry 0 is a discover-topics placeholder; real topics follow, at
     * most seven of them.
     */
    private List<TopicSquareEntity> subscribedTopics = new ArrayList<>();
    private List<HotDiscussBean> hotDiscusses = new ArrayList<>();
    /**
     * Next hot-discussion page number, starting at 1; refresh resets it and loadMore advances it.
     */
    private int page = 1;

    public List<TopicSquareEntity> getSubscribedTopics() {
        return subscribedTopics;
    }

    public List<HotDiscussBean> getHotDiscusses() {
        return hotDiscusses;
    }

    /**
     * 刷新数据
     */
    public void refresh(boolean isShowLoadIndicator) {
        // A refresh always restarts paging, so the next loadMore asks for page 2.
        page = 1;
        if(isShowLoadIndicator) {
            view.showLoading();
        }

        // zip emits only after both requests emit, so the view updates once with both lists. The
        // subscribed request always asks for page 1 of 20 topics. If either request errors, the
        // error consumer runs instead.
        Flowable.zip(
                NetworkExecutor.execute(
                        new GetSubscribeTopicApi(1, 20).build(),
                        view.bindUntilDestroy()
                ),
                NetworkExecutor.execute(
                        new HotDiscussApi(page, 10).build(),
                        view.bindUntilDestroy()
                ),
                this::combineResults
            )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) throws Exception {
                        this.handleCombined((Integer) t);
                    }

                    public final void handleCombined(Integer it) throws Exception {
                        // Adds the placeholder when the subscribed response was unsuccessful and
                        // left the list empty.
                        if(subscribedTopics.isEmpty()){
                            TopicSquareEntity topicSquareEntity = new TopicSquareEntity();
                            topicSquareEntity.setUnreadCount(0);
                            topicSquareEntity.topic_title = "发现话题";
                            subscribedTopics.add(topicSquareEntity);
                        }
                        view.hideLoading();
                        view.finishRefresh();
                        view.showSubscribeTopic();
                        view.notifyAdapter();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) throws Exception {
                        this.handleError((Throwable)t);
                    }

                    public final void handleError(Throwable it) throws Exception {
                        view.hideLoading();
                        view.finishRefresh();

                        // After a failure the placeholder still lets the user reach topic
                        // discovery, and the feed switches to the empty state.
                        if(subscribedTopics.isEmpty()){
                            TopicSquareEntity topicSquareEntity = new TopicSquareEntity();
                            topicSquareEntity.setUnreadCount(0);
                            topicSquareEntity.topic_title = "发现话题";
                            subscribedTopics.add(topicSquareEntity);
                        }
                        view.showSubscribeTopic();
                        view.showEmptyView(true);
                        ToastUtils.showShort(it.getMessage());
                    }
                });

        SensorsAnalytics.eventBuilder().put("ask_page", "话题广场").track2("ask_id");
    }

    /**
     * Zip combiner: each list is replaced only when its response succeeded with data, so a failed
     * half keeps the previous contents. The returned 1 only signals the subscriber.
     */
    private Integer combineResults(ListResponse subscribed, ListResponse hotDiscuss) throws Exception {

        if (subscribed.isSuccess() && subscribed.getData() != null) {
            subscribedTopics.clear();

            TopicSquareEntity topicSquareEntity = new TopicSquareEntity();
            topicSquareEntity.setUnreadCount(0);
            topicSquareEntity.topic_title = "发现话题";
            subscribedTopics.add(topicSquareEntity);
            // Caps real topics at seven; e.g. 12 returned topics become the placeholder plus the
            // first seven, eight entries in all.
            if (((List<TopicSquareEntity>) subscribed.getData()).size() > 7) {
                subscribedTopics.addAll(((List<TopicSquareEntity>) subscribed.getData()).subList(0, 7));
            } else {
                subscribedTopics.addAll(((List<TopicSquareEntity>) subscribed.getData()));
            }
        }

        if (hotDiscuss.isSuccess() && hotDiscuss.getData() != null) {
            hotDiscusses.clear();
            hotDiscusses.addAll((Collection<? extends HotDiscussBean>) hotDiscuss.getData());
            // The empty state follows the new page-one data: an empty list shows it and disables
            // paging, a non-empty one removes it.
            if (((List<HotDiscussBean>)hotDiscuss.getData()).isEmpty()) {
                view.showEmptyView(true);
            } else {
                view.showEmptyView(false);
            }
        }

        return 1;
    }

    /**
     * 加载更多时间流数据
     */
    public void loadMore() {
        // Advanced before the request and decremented on failure; e.g. a failed page 3 leaves page
        // at 2, so the next call retries page 3.
        page ++;

        NetworkExecutor.execute(
                new HotDiscussApi(page, 10).build(),
                view.bindUntilDestroy()
            ).subscribe(new Consumer() {
               @Override
               public void accept(Object t) throws Exception {
                   this.handleHotDiscuss((ListResponse) t);
                }

                public final void handleHotDiscuss(ListResponse<HotDiscussBean> it) throws Exception {
                   view.finishRefresh();
                   if(it.isSuccess()) {
                       // Appends after the existing rows; an empty page adds nothing.
                       hotDiscusses.addAll(it.getData());
                       view.notifyAdapter();
                   } else {
                       page --;
                       ToastUtils.showShort(R.string.social_request_error);
                   }
                }
            }, new Consumer() {
               @Override
               public void accept(Object t) throws Exception {
                   this.handleError((Throwable)t);
               }

               public final void handleError(Throwable it) throws Exception {
                   page --;
                   view.hideLoading();
                   view.finishRefresh();
                   ToastUtils.showShort(R.string.social_request_error);
               }
            });
    }

    /**
     * Reports the topic square visit; a failed call is ignored without feedback.
     */
    public void reportOpenTopicSquare() {
        NetworkExecutor.execute(
               new TopicSquareUploadApi("open_topic_square").build(),
               view.bindUntilDestroy()
           )
           .subscribe((Consumer<ObjectResponse>) response -> showPointsToast(response), throwable -> {});
    }

    private static void showPointsToast(ObjectResponse response) throws Exception {
        // Toasts the awarded points only when the call succeeded and the points text is non-empty.
        if (response.isSuccess() && !TextUtils.isEmpty(((TopicSquareUploadApi.Entity) response.getBody()).getPoints())) {
            ToastUtils.showShort("+" + ((TopicSquareUploadApi.Entity) response.getBody()).getPoints() + "积分 浏览话题广场奖励");
        }
    }

    @Override
    public void init(Bundle bundle) {}
}
