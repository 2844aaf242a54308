/*
 * Sends a list of label ids as a JSON POST to "community/posts-label-subscription/batch" and reads
 * back a PunchCardLabelEntity. The list is held in a @FieldFlags field, and the body comes from
 * getJsonBody().
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PunchCardLabelEntity;

import java.util.List;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PunchLabelBatchApi extends BaseRequest<ObjectResponse<PunchCardLabelEntity>> {
    @FieldFlags
    private List<Integer> label_id_list;

    /**
     * The constructor keeps the caller's list reference rather than a copy. Changes the caller
     * makes to that list afterwards therefore also change what this object holds.
     */
    public PunchLabelBatchApi(List<Integer> label_id_list) {
        this.label_id_list = label_id_list;
    }

    @Override
    public Flowable<ObjectResponse<PunchCardLabelEntity>> build() {
        return createApi(Api.class).of(getUrl("community/posts-label-subscription/batch"), getJsonBody());
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<PunchCardLabelEntity>> of(@Url String url, @Body RequestBody body);
    }


}
