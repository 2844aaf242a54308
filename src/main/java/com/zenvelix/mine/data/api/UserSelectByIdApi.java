/*
 * Looks up a member by id through a GET to v1/user-info and returns a MemberBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.MemberBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class UserSelectByIdApi extends BaseRequest<ObjectResponse<MemberBean>> {

    /**
     * The constructor stores any id it is given, null or empty included; the class performs no
     * check.
     */
    private @FieldFlags String id;


    public UserSelectByIdApi(String id) {
        this.id = id;
    }

    @Override
    public Flowable<ObjectResponse<MemberBean>> build() {
        // id is not handed to the call by name; the query comes entirely from getRequestMap().
        return createApi(Api.class).of(getUrl("v1/user-info"), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<ObjectResponse<MemberBean>> of(@Url String url,
                                                @QueryMap Map<String, Object> paramMap);
    }
}
