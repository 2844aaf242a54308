/*
 * Sends a JSON UploadStartChallengeEntity in a POST to "/community/check-in/challenge/begin" and
 * returns the reply as ObjectResponse<String>. The constructor fills the entity with the text
 * fields, a width-to-height ratio and a nested image record. build serializes the entity with Gson
 * at call time and wraps the result with getJsonBody.
 */
package com.zenvelix.social.data.api;

import com.google.gson.Gson;
import com.zenvelix.social.data.entity.UploadStartChallengeEntity;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PostStartChallenge extends BaseRequest<ObjectResponse<String>> {

    /**
     * The entity is created with this object and filled only by the constructor. build reads it as
     * it stands at that moment.
     */
    private UploadStartChallengeEntity entity = new UploadStartChallengeEntity();

    public PostStartChallenge(String content, String goal, String goalName, String coverImg, int imgWidth,
                              int imgHeight) {
        entity.setContent(content);
        entity.setGoalId(goal);
        entity.setGoalName(goalName);
        entity.setImage(coverImg);
        // Floating-point division keeps the fraction: 1080 / 1920 gives "0.5625". Left unset when
        // the height is 0.
        if (imgHeight != 0) {
            entity.setPhotoSize(String.valueOf((float) imgWidth / imgHeight));
        }

        // The nested record keeps the raw size as strings: 1080 by 1920 becomes width "1080" and
        // height "1920". A height of 0 is still written as "0", even though the ratio above is
        // skipped in that case.
        UploadStartChallengeEntity.ChallengeImageEntity imgEntity = new UploadStartChallengeEntity.ChallengeImageEntity();
        imgEntity.setImg(coverImg);
        imgEntity.setHeight(String.valueOf(imgHeight));
        imgEntity.setWidth(String.valueOf(imgWidth));

        entity.setPostInfoImgForm(imgEntity);
    }

    @Override
    public Flowable<ObjectResponse<String>> build() {
        // A new Gson instance serializes the entity on each build call, so the JSON reflects the
        // entity's fields at that moment.
        return createApi(Api.class).of(getUrl("/community/check-in/challenge/begin"),
                getJsonBody(new Gson().toJson(entity)));
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<String>> of(@Url String url, @Body RequestBody body);
    }
}
