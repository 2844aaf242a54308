package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.MemberBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import unnamed.Flowable;
import unnamed.GET;
import unnamed.QueryMap;
import unnamed.Url;

public class UserSelectByIdApi extends BaseRequest<ObjectResponse<MemberBean>> {

    private @FieldFlags String id;


    /**
     * The id is kept as given, and null or empty ids are not rejected. It is the only field this
     * class adds to the query.
     */
    public UserSelectByIdApi(String id) {
        this.id = id;
    }

    @Override
    public Flowable<ObjectResponse<MemberBean>> build() {
        return createApi(Api.class).of(getUrl("v1/user-info"), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<ObjectResponse<MemberBean>> of(@Url String url,
                                                @QueryMap Map<String, Object> paramMap);
    }
}
