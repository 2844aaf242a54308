/*
 * Queries the certification result with a bare GET to the query path. No parameter is sent, so
 * nothing here chooses whose result comes back.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.VerifyReturnBean;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import retrofit2.http.GET;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 查询实名认证结果
 */
public class CertifyVerifyQueryApi extends BaseRequest<ApiResponse<VerifyReturnBean>> {

    @Override
    public Flowable<ApiResponse<VerifyReturnBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_QUERY));
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<VerifyReturnBean>> of(@Url String url);
    }
}
