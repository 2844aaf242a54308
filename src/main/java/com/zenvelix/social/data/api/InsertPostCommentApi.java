/*
 * Posts a comment to the "insertPostComment" endpoint as a JSON body and returns the reply as a
 * Flowable of ObjectResponse<ReplyCommentEntity>. The five constructor values are stored as
 * @FieldFlags fields, and build passes getJsonBody() as the request body.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.ReplyCommentEntity;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class InsertPostCommentApi extends BaseRequest<ObjectResponse<ReplyCommentEntity>> {

    @FieldFlags
    private String postsId;
    @FieldFlags
    private String content;
    @FieldFlags
    private String pId;
    @FieldFlags
    private String userId;
    @FieldFlags
    private String gId;

    /**
     * All five arguments are stored unchanged; nulls are not rejected here.
     */
    public InsertPostCommentApi(String postsId, String content, String pId, String userId, String gId) {
        this.postsId = postsId;
        this.content = content;
        this.pId = pId;
        this.userId = userId;
        this.gId = gId;
    }

    @Override
    public Flowable<ObjectResponse<ReplyCommentEntity>> build() {
        // Unlike the form-encoded insert calls, this one sends the RequestBody from getJsonBody(),
        // which matches the @Body parameter of Api.of.
        return createApi(Api.class).of(getUrl("insertPostComment"), getJsonBody());
    }

    public interface Api {

        @POST()
        Flowable<ObjectResponse<ReplyCommentEntity>> of(@Url String url, @Body RequestBody body);

    }
}
