/*
 * Follows several users with one GET to follow-all, after the constructor joins their ids into a
 * single comma-separated string.
 */
package com.zenvelix.social.data.api;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 关注全部
 */
public class FollowAllUsersApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String idList;

    public FollowAllUsersApi(List<String> ids) {
        // A null list leaves idList null.
        if (ids == null) return;
        StringBuilder builder = new StringBuilder();
        // For example, ["7","9","12"] gives "7,9,12," before trimming and "7,9,12" after, and an
        // empty list gives "". A null element is appended as the text "null".
        for (String id : ids) {
            builder.append(id).append(",");
        }
        // 去掉末尾多余的逗号
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        this.idList = builder.toString();
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(FollowAllUsersApi.Api.class).of(getUrl("follow-all"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Object>> of(@Url String url, @QueryMap Map<String, Object> request);
    }
}
