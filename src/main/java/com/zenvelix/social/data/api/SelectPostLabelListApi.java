/*
 * Queries circles and labels: the constructor sets type, label name and query type, while paging
 * keeps its initial values. build sends the base request's parameter map as GET query parameters
 * to "v2/community/label" and returns a list of PostLabelEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostLabelEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 查询圈子&标签的接口
 */
public class SelectPostLabelListApi extends BaseRequest<ListResponse<PostLabelEntity>> {
    /**
     * These are the values for type. The constructor takes a plain int, so a value outside 1 to 4
     * is not rejected.
     */
    public static final int TYPE_SOCIAL = 1;
    public static final int TYPE_BRAND = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_EVALUATE = 4;
    /**
     * These are the values for query_type, which is a separate setting from type even though both
     * start at 1.
     */
    public static final int QUEARY_TYPE_PUBLISH = 1;
    public static final int QUEARY_TYPE_TAB = 2;

    @FieldFlags
    private int type;

    @FieldFlags
    private int query_type;

    @FieldFlags
    private String label_name;

    /**
     * page_num starts at 1 and page_size at 20, and no member of this class changes them, so each
     * instance asks for the first page of twenty.
     */
    @FieldFlags
    private int page_num = 1;

    @FieldFlags
    private int page_size = 20;


    /**
     * The argument order differs from the field order: the label name comes second and the query
     * type third. For example, (TYPE_BRAND, "x", QUEARY_TYPE_TAB) gives type 2 and query_type 2.
     */
    public SelectPostLabelListApi(int type, String label_name, int query_type) {
        this.type = type;
        this.query_type = query_type;
        this.label_name = label_name;
    }

    @Override
    public Flowable<ListResponse<PostLabelEntity>> build() {
        return createApi(Api.class).of(getUrl("v2/community/label"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<PostLabelEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
