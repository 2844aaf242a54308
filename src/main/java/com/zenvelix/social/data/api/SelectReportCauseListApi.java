/*
 * Fetches the list of report causes with a GET to "selectReportCauseList". Paging is fixed by
 * field initializers, so each instance asks for page "1" with size "100".
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.ReportCauseListBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 查询举报原因
 */
public class SelectReportCauseListApi extends BaseRequest<ListResponse<ReportCauseListBean>> {


    /**
     * These values are strings, not ints. With no constructor or setter they never change, so this
     * class never asks for a second page.
     */
    @FieldFlags
    private String pageNum = "1";

    @FieldFlags
    private String pageSize = "100";

    @Override
    public Flowable<ListResponse<ReportCauseListBean>> build() {
        return createApi(Api.class).of(getUrl("selectReportCauseList"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<ReportCauseListBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
