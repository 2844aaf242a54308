/*
 * Loads a page of community posts for a feed: the two constructors fill the filter and paging
 * fields, and build sends the base request's parameter map as GET query parameters to
 * "v2/community/posts". Only the ten-argument constructor assigns cityCode, and only when the tab
 * is the local one, by reading the last known location when the object is built. The
 * eleven-argument constructor adds labelCategoryId and leaves cityCode null.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostsInfoListBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ListResponse;
import unnamed.LocationManager2;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 查询动态列表
 */
public class SelectPostsInfoListApi extends BaseRequest<ListResponse<PostsInfoListBean>> {
    /**
     * tabId is compared with this string by equality, so a tab id of "7" selects the local feed.
     */
    public static final String TYPE_LOCAL = "7";//同城type

    @FieldFlags
    private String userId;

    @FieldFlags(enabled = false)
    private String tabId;

    @FieldFlags(enabled = false)
    private String labelId;

    @FieldFlags
    private String last_id;

    @FieldFlags
    private int pageNum;

    @FieldFlags
    private int pageSize;

    @FieldFlags(enabled = false)
    private String tasteId;

    @FieldFlags(enabled = false)
    private String rodId;

    @FieldFlags(enabled = false)
    private String recommend;

    @FieldFlags(enabled = false)
    private String otherUserId;


    @FieldFlags(enabled = false)
    private String cityCode;

    /**
     * TYPE_LOCAL.equals(tabId) returns false for a null tabId instead of throwing, so a null tab
     * skips the city lookup.
     */
    public SelectPostsInfoListApi(String tabId, String userId, String labelId, String otherUserId, String tasteId, String rodId, String recommend, int pageNum, int pageSize, String lastId) {
        this.tabId = tabId;
        this.userId = userId;
        this.labelId = labelId;
        this.otherUserId = otherUserId;
        this.tasteId = tasteId;
        this.rodId = rodId;
        this.recommend = recommend;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.last_id = lastId;
        // The city code is captured once, at construction: tabId "7" copies the last location's
        // code, and tabId "3" leaves cityCode null. If the location changes later, this object
        // still holds the old code.
        if (TYPE_LOCAL.equals(this.tabId)) {
            this.cityCode = LocationManager2.getInstance().getLastLocation().getCityCode();
        }
    }

    /**
     * Java picks the overload by argument count, so a call with eleven arguments, with
     * labelCategoryId fourth, lands here. This path never sets cityCode, even when tabId is "7".
     */
    public SelectPostsInfoListApi(String tabId, String userId, String labelId, String labelCategoryId, String otherUserId, String tasteId, String rodId, String recommend, int pageNum, int pageSize, String lastId) {
        this.tabId = tabId;
        this.userId = userId;
        this.labelId = labelId;
        this.labelCategoryId = labelCategoryId;
        this.otherUserId = otherUserId;
        this.tasteId = tasteId;
        this.rodId = rodId;
        this.recommend = recommend;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.last_id = lastId;
    }




    /**
     * Although it is declared after the constructors, this is an ordinary instance field. It stays
     * null unless the eleven-argument constructor is used.
     */
    @FieldFlags(enabled = false)
    private String labelCategoryId;


    @Override
    public Flowable<ListResponse<PostsInfoListBean>> build() {
        return createApi(Api.class).of(getUrl("v2/community/posts"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<PostsInfoListBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
