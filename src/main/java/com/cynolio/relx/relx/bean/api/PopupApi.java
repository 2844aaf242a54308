package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.PopupEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 得到弹窗的内容
 */
public class PopupApi extends BaseRequest<ObjectResponse<PopupEntity>> {

    /**
     * Never reassigned in this class, so it stays 0 for every instance. There is no constructor or
     * setter to change it.
     */
    @FieldFlags
    private int position = 0;

    @Override
    public Flowable<ObjectResponse<PopupEntity>> build() {
        // The request map goes out under @QueryMap, the same pairing the other getRequestMap calls in
        // this package use.
        return createApi(Api.class).of(getUrl("popup/v2"),getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<PopupEntity>> of(@Url String url, @QueryMap Map<String,Object> map);
    }
}
