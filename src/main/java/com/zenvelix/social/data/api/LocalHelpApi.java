/*
 * Sends the current city code as JSON ({"cityCode": ...}) in a POST to "city-expectations/add".
 * The code is read from LocationManager2's last location when the object is constructed and
 * serialized once into jsonStr. build later sends that string unchanged.
 */
package com.zenvelix.social.data.api;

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

public class LocalHelpApi extends BaseRequest<ObjectResponse<Object>> {

    private String jsonStr;

    /**
     * The city code is captured here, not at build time, so a location change after construction
     * is not reflected. getLastLocation must return a location, because getCityCode is called on
     * it directly.
     */
    public LocalHelpApi() {
        String cityCode = LocationManager2.getInstance().getLastLocation().getCityCode();
        Map<String, String> map = new HashMap<>();
        map.put("cityCode", cityCode);
        jsonStr = GsonUtils.toJson(map);
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // Passes the prepared string to getJsonBody, instead of the argument-less getJsonBody()
        // used elsewhere in this package.
        return createApi(Api.class).of(getUrl("city-expectations/add"), getJsonBody(jsonStr));
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
