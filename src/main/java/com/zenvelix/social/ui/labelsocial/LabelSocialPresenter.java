/*
 * Loads and changes the data behind a topic page: its subscription state, header data and
 * active-user list, each requested through ApiClient with the view's bindUntilDestroy. The topic
 * id and name come from the bundle in onCreate and are read by the activity, so onCreate has to
 * run before any getter or request. onViewCreated starts the subscription and header loads. The
 * activity calls loadActiveList on refresh and toggleSubscribe on tap. The state load and the
 * toggle share the subscribed and subscribeLoaded flags, and the toggle does not act until the
 * state is known.
 */
package com.zenvelix.social.ui.labelsocial;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.LabelActiveApi;
import com.zenvelix.social.data.api.LabelListHeadDataApi;
import com.zenvelix.social.data.api.LabelSubscripApi;
import com.zenvelix.social.data.entity.LabelActiveEntity;
import com.zenvelix.social.data.entity.LabelListHeadBean;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostLabelEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.LoginManager;
import unnamed.ObjectResponse;

public class LabelSocialPresenter extends BusinessPresenter<LabelSocialContract.View2> implements LabelSocialContract.IPresenter {
    private static final String TAG = LabelSocialPresenter.class.getSimpleName();
    /**
     * Last known subscription state. It stays false until a load or a toggle succeeds.
     */
    private boolean subscribed = false;
    /**
     * True once the state request has succeeded. While it is false, toggleSubscribe reloads the
     * state instead of toggling.
     */
    private boolean subscribeLoaded = false;

    /**
     * Replaced wholesale on each successful active-user load, and empty until then.
     */
    private List<LabelActiveEntity> activeList = new ArrayList<>();
    private String topicId;
    private String topicName;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Bundle.getString returns null for a missing key, and every request would then be built
        // with a null topic id.
        topicId = icicle.getString("id");
        topicName = icicle.getString("name");
    }

    @Override
    public void onViewCreated(Bundle icicle) {
        // Both requests start together and may finish in either order. Each one updates only its
        // own part of the page.
        loadSubscribeState();
        loadHeadData();
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void toggleSubscribe() {
        // Failed loads leave this false, so a tap only retries the state load and the user must
        // tap again to toggle. For guests, loadSubscribeState returns at once.
        if (!subscribeLoaded) {
            loadSubscribeState();
            return;
        }
        mView.showLoading();
        // The current state picks the call: when subscribed it sends the unsubscribe request,
        // otherwise the subscribe request.
        ApiClient.request(subscribed ? new LabelSubscripApi(topicId).buildUnSubsribe() : new LabelSubscripApi(topicId).buildSubscribe(), ((LabelSocialContract.View2) mView).bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> objectResponse) throws Exception {
                        mView.hideLoading();
                        if (objectResponse.isSuccess()) {
                            // The flag flips only after the server confirms. On failure the state
                            // and the button stay as they were.
                            subscribed = !subscribed;
                            // The event's flag is computed after the flip, so a new subscription
                            // sends 0 and an unsubscription sends 1.
                            EventManager.getInstance().postPostLabelEvent(new PostLabelEvent(
                                    topicId, !subscribed ? 1 : 0));
                            mView.showSubscribedUi(subscribed);
                            ToastUtils.showShort(mView.getUIContext().getString(subscribed ? R.string.social_label_subscribe_suc : R.string.social_label_unsubscribe_suc));
                        } else {
                            ToastUtils.showShort(objectResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        //已订阅时失败为取消订阅失败，否则为订阅失败
                        ToastUtils.showShort(mView.getUIContext().getString(subscribed ? R.string.social_label_unsubscribe_fail : R.string.social_label_subscribe_fail));
                    }
                });
    }

    /**
     * Called from pull to refresh. The success, error-response and exception paths each call
     * finishRefresh, so the spinner stops in every case.
     */
    public void loadActiveList() {
        ApiClient.request(new LabelActiveApi(topicId).build(), ((LabelSocialContract.View2) mView).bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<LabelActiveEntity>>() {
                    @Override
                    public void accept(ListResponse<LabelActiveEntity> labelActiveEntityListResponse) throws Exception {
                        // A successful response with null data is handled like a failure and shows
                        // its message.
                        if (labelActiveEntityListResponse.isSuccess() && labelActiveEntityListResponse.getData() != null) {
                            // Clearing before adding makes a refresh replace the list rather than
                            // append to it.
                            activeList.clear();
                            activeList.addAll(labelActiveEntityListResponse.getData());
                            ((LabelSocialContract.View2) mView).finishRefresh();
                            ((LabelSocialContract.View2) mView).showActiveView();
                        } else {
                            ((LabelSocialContract.View2) mView).finishRefresh();
                            ToastUtils.showShort(labelActiveEntityListResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((LabelSocialContract.View2) mView).finishRefresh();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    private void loadSubscribeState() {
        // When no one is logged in there is no request, subscribeLoaded stays false and the button
        // is not updated.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        ApiClient.request(new LabelSubscripApi(topicId).build(), ((LabelSocialContract.View2) mView).bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> objectObjectResponse) throws Exception {
                        // This is set only on a successful response, so an unsuccessful one leaves
                        // the state unknown and the next tap reloads it.
                        if (objectObjectResponse.isSuccess()) {
                            subscribeLoaded = true;
                            Object obj = objectObjectResponse.getBody();
                            // A body that is not a Map still marks the state loaded, but leaves
                            // subscribed and the button unchanged.
                            if (obj instanceof Map) {
                                final AbstractMap<String, Object> dataMap = (AbstractMap<String, Object>) obj;
                                // Reads the "subscribed" entry of the response map, so a body of
                                // {subscribed=true} shows the subscribed button.
                                subscribed = (Boolean) dataMap.get("subscribed");
                                mView.showSubscribedUi(subscribed);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error marks the state unknown, so the next tap reloads it
                        // instead of toggling.
                        subscribeLoaded = false;
                    }
                });
    }


    /**
     * Fetches the header data (publish-button visibility, member count, background image and topic
     * name) and passes all of it to the view.
     */
    private void loadHeadData() {
        ApiClient.request(new LabelListHeadDataApi(topicId).build(), ((LabelSocialContract.View2) mView).bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<LabelListHeadBean>>() {
                    @Override
                    public void accept(ObjectResponse<LabelListHeadBean> objectHeadBean) throws Exception {
                        if (objectHeadBean.isSuccess()) {
                            mView.showPublishButton(objectHeadBean.getBody().getShow());
                            mView.showBackGroundImgAndCount(objectHeadBean.getBody().getCount(), objectHeadBean.getBody().getBackgroundImg(), objectHeadBean.getBody().getName());
                        } else {
                            ToastUtils.showShort(objectHeadBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored here: no message appears and the header is not updated.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

}
