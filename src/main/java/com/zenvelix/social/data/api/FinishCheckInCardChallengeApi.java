/*
 * Completes a check-in card challenge. The constructor fills a FinishChallengeEntity with text,
 * challenge id, image and size. build then POSTs it as JSON, serialized with a new Gson, to
 * /community/check-in/challenge/complete.
 */
package com.zenvelix.social.data.api;

import com.google.gson.Gson;
import com.zenvelix.social.data.entity.FinishChallengeEntity;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

// 完成打卡卡片挑战
public class FinishCheckInCardChallengeApi extends BaseRequest<ObjectResponse<Object>> {

    private FinishChallengeEntity entity;

    public FinishCheckInCardChallengeApi(String challengeID, String content, String image, int width, int height) {
        entity = new FinishChallengeEntity();
        entity.setContent(content);
        entity.setChallengeId(challengeID);
        entity.setImage(image);
        // Aspect ratio as width over height, e.g. 1080 by 720 gives "1.5"; left unset when the
        // height is 0.
        if (height != 0) {
            entity.setPhotoSize(String.valueOf((float) width / height));
        }
        // The image is sent a second time as a nested entry, with width and height as decimal
        // strings such as "1080" and "720". This part is filled even when height is 0.
        FinishChallengeEntity.FinishImageEntity imageEntity = new FinishChallengeEntity.FinishImageEntity();
        imageEntity.setImg(image);
        imageEntity.setWidth(String.valueOf(width));
        imageEntity.setHeight(String.valueOf(height));
        entity.setPostInfoImgForm(imageEntity);
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // Serialized when build runs; the entity holds only the values set in the constructor.
        return createApi(FinishCheckInCardChallengeApi.Api.class).of(getUrl("/community/check-in/challenge/complete"), getJsonBody(new Gson().toJson(entity)));
    }

    public interface Api {

        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody requestBody);
    }
}
