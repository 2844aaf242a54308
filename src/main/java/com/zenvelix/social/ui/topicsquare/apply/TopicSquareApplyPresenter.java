/*
 * Uploads the chosen image, optionally watermarked with the current user's id, and then submits a
 * topic application carrying the returned image URL. Both network calls are chained in one
 * Flowable. The first stage builds the files and uploads them on the io scheduler. The second
 * stage checks the upload response on the main thread and issues the apply call. The subscriber
 * then restores the view and either finishes the page or shows the error.
 */
package com.zenvelix.social.ui.topicsquare.apply;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.ImageEntity;
import com.zenvelix.common.bean.api.UploadImageApi;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.TopicApplyApi;
import com.zenvelix.social.data.entity.TopicApplyEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.TopicApplyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import unnamed.LoginManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ObjectResponse;
import unnamed.AppSpCache;
import unnamed.StringHelper;
import unnamed.WatermarkUtils;
import unnamed.Logger;

public class TopicSquareApplyPresenter extends BusinessPresenter<TopicSquareApplyContract.ApplyView> implements TopicSquareApplyContract.IPresenter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    public void uploadAndApply(String title, String subtitle, List<LocalMedia> localMedia) {
        // Showing loading and disabling the button block a second submission while the chain runs.
        // Both are undone in the subscriber's success and error callbacks.
        view.showLoading();
        view.setApplyBtnEnable(false);

        // The entity starts with an empty first field and no image URL; imgUrl is filled in only
        // after the upload succeeds.
        TopicApplyEntity entity = new TopicApplyEntity("", title, subtitle);

        // 先上传配图（可选加水印），再用返回的图片地址提交话题申请
        Flowable
                .just(1)
                .flatMap(new Function<Integer, Flowable<? extends ObjectResponse<ImageEntity>>>() {
                    @Override
                    public Flowable<? extends ObjectResponse<ImageEntity>> apply(Integer i) throws Exception {
                        List<File> fileList = new ArrayList<>();
                        for (int n = 0; n < localMedia.size(); n++) {
                            String mediaPath = StringHelper.getMediaPath(localMedia.get(n));
                            File file = new File(mediaPath);
                            // The watermark setting is read once per file. When it is enabled, the
                            // uploaded file is the watermarked copy at the returned path rather
                            // than the original.
                            if (!AppSpCache.isWatermarkEnabled()) {
                                fileList.add(file);
                                continue;
                            }
                            String path = WatermarkUtils.addWatermark(view.getUIContext(), file, "@" + LoginManager.getCurrentUser().getUserId());
                            fileList.add(new File(path));
                        }
                        // All files go in a single upload request, and only the first returned URL
                        // is used later.
                        return ApiClient.execute(new UploadImageApi(fileList).build(), view.bindUntilDestroy());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .flatMap(new Function<ObjectResponse<ImageEntity>, Flowable<ObjectResponse<Object>>>() {
                    @Override
                    public Flowable<ObjectResponse<Object>> apply(ObjectResponse<ImageEntity> imageEntityObjectResponse) throws Exception {
                        // The apply step needs a successful response with a body and at least one
                        // URL. Any other response shows the server message and stops the apply
                        // step.
                        if (imageEntityObjectResponse.isSuccess() && imageEntityObjectResponse.getBody() != null
                                && imageEntityObjectResponse.getBody().img_urls != null
                                && imageEntityObjectResponse.getBody().img_urls.size() > 0) {
                            entity.imgUrl = imageEntityObjectResponse.getBody().img_urls.get(0);
                            return ApiClient.execute(new TopicApplyApi(entity).build(), view.bindUntilDestroy());
                        }

                        ToastUtils.showShort(imageEntityObjectResponse.getMessage());
                        // Returning null makes RxJava signal a NullPointerException. The error
                        // handler below recognises that exception so it does not show a second,
                        // generic toast.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        view.setApplyBtnEnable(true);

                        if (response.isSuccess()) {
                            ToastUtils.showShort(R.string.social_topic_apply_commit);
                            // The watermark cache is cleared only after a successful apply; the
                            // failure branch does not clear it.
                            WatermarkUtils.clearWatermarkCache();
                            // 通知话题申请已提交
                            TopicApplyEvent event = new TopicApplyEvent();
                            EventManager.getInstance().postTopicApplyEvent(event);
                            view.finishCurrentPage();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.d(throwable);
                        view.hideLoading();
                        view.setApplyBtnEnable(true);
                        // A NullPointerException is taken as the failed-upload case, whose message
                        // was already shown as a toast. Every other error gets the generic
                        // request-error toast.
                        if (!(throwable instanceof NullPointerException)) {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }
}
