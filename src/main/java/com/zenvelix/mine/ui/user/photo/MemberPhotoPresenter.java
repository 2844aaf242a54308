/*
 * Uploads a picked avatar in two chained requests: first the image file, then a user-info update
 * that stores the returned URL as the avatar. uploadPhoto shows loading, and on a usable reply it
 * keeps the first URL in imageUrl and calls updateAvatar. updateAvatar hides loading and forwards
 * the server's check value to the view's showSuccess. Every failure path in either step hides
 * loading and shows a toast. Both requests are bound to the view's lifetime through
 * bindUntilDestroy.
 */
package com.zenvelix.mine.ui.user.photo;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.ImageEntity;
import com.zenvelix.common.bean.api.UploadImageApi;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.api.UpdateUserInfoApi;
import com.zenvelix.mine.data.entity.CheckUserInfoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.Logger;
import unnamed.ObjectResponse;

public class MemberPhotoPresenter extends BusinessPresenter<MemberPhotoContract.MemberPhotoView> implements MemberPhotoContract.IPresenter {

    /**
     * Shared by the two steps: the upload callback writes it and updateAvatar reads it.
     * updateAvatar therefore has to run after a successful upload, or it sends the initial value.
     */
    private String imageUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public void uploadPhoto(String filePath) {
        mView.showLoading();
        Logger.debug(new Object[]{"filePath:" + filePath});
        List<File> list = new ArrayList<>();
        list.add(new File(filePath));
        // Loading is not hidden on success here, because updateAvatar hides it after the second
        // request.
        ApiClient.request(new UploadImageApi(list, "2").build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<ImageEntity>>() {
                    @Override
                    public void accept(ObjectResponse<ImageEntity> response) throws Exception {
                        // An upload counts only if it succeeds and carries a non-empty URL list.
                        // Only the first URL is used, and any further URLs are ignored.
                        if (response.isSuccess() && null != response.getBody() && null != response.getBody().img_urls && response.getBody().img_urls.size() > 0) {
                            imageUrl = response.getBody().img_urls.get(0);
                            updateAvatar();
                        } else {
                            mView.hideLoading();
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    public void updateAvatar() {
        Map<String, String> param = new HashMap<>();
        // The update body is a JSON string built with Gson from type "1" and the avatar URL.
        param.put("type", "1");
        param.put("avatar", imageUrl);
        ApiClient.request(new UpdateUserInfoApi(GsonUtils.toJson(param)).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<CheckUserInfoEntity>>() {
                    @Override
                    public void accept(ObjectResponse<CheckUserInfoEntity> response) throws Exception {
                        mView.hideLoading();
                        if (response.isSuccess() && null != response.getBody()) {
                            // getCheck is passed on unchanged. The activity treats 1 differently
                            // from every other value.
                            mView.showSuccess(response.getBody().getCheck());
                            ToastUtils.showShort(response.getBody().getTips());
                        } else {
                            ToastUtils.showShort(R.string.mine_request_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
}
