/*
 * Fetches a LocalHelpEntity for the current city with a POST of {"cityCode": ...} to
 * "city-expectations/info". Construction and body work as in LocalHelpApi: the code is read once
 * from LocationManager2's last location and serialized with GsonUtils. Only the path and reply
 * type differ.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.LocalHelpEntity;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.LocationManager2;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import com.blankj.utilcode.util.GsonUtils;

public class LocalHelpInfoApi extends BaseRequest<ObjectResponse<LocalHelpEntity>> {

    private String jsonStr;

    /**
     * Serializes a one-entry map, so the JSON has a single cityCode key. Every later build reuses
     * this string, and the constructor needs a last location to exist.
     */
    public LocalHelpInfoApi() {
        String cityCode = LocationManager2.getInstance().getLastLocation().getCityCode();
        Map<String, String> map = new HashMap<>();
        map.put("cityCode", cityCode);
        jsonStr = GsonUtils.toJson(map);
    }

    @Override
    public Flowable<ObjectResponse<LocalHelpEntity>> build() {
        return createApi(Api.class).of(getUrl("city-expectations/info"), getJsonBody(jsonStr));
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<LocalHelpEntity>> of(@Url String url, @Body RequestBody body);
    }
}
