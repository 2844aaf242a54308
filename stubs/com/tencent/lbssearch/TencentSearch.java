// Stand-in for the Tencent place search SDK (com.tencent.lbssearch): no search service runs here. It answers, on the main thread, from the places the runner
// set with setPlaces: reverse geocoding lists those within the radius of the point (nearest first, paged), a
// keyword search those whose title or address holds the keyword (paged).
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TencentSearch {
    private static List<Poi> places = new ArrayList<>();
    private static String adcode = "";
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** The runner's places and the area code reported with them. */
    public static void setPlaces(List<Poi> newPlaces, String newAdcode) {
        places = new ArrayList<>(newPlaces);
        adcode = newAdcode;
    }

    public void geo2address(final Geo2AddressParam param, final HttpResponseListener<Geo2AddressResultObject> listener) {
        final List<Poi> near = new ArrayList<>();
        if (param.getPoi && param.location != null) {
            for (Poi poi : places) {
                if (distance(param.location, poi.latLng) <= param.poiOptions.radius) near.add(poi);
            }
            near.sort((a, b) -> Double.compare(distance(param.location, a.latLng), distance(param.location, b.latLng)));
        }
        // No search service is asked: places come only from setPlaces, so any list set there, even
        // one far from every real place, is what callers see.
        int from = Math.min(near.size(), Math.max(0, param.poiOptions.pageIndex - 1) * param.poiOptions.pageSize);
        int to = Math.min(near.size(), from + param.poiOptions.pageSize);
        final Geo2AddressResultObject answer = new Geo2AddressResultObject();
        answer.message = "query ok";
        answer.result = new Geo2AddressResultObject.ReverseAddressResult();
        answer.result.ad_info = new Geo2AddressResultObject.AdInfo();
        answer.result.ad_info.adcode = adcode;
        // Only ad_info.adcode and pois are filled in; nothing else of a reverse geocoding answer
        // is set here.
        answer.result.pois = new ArrayList<>(near.subList(from, to));
        // Every request succeeds with status code 0 on the next main-thread turn; onFailure is
        // never called here, while the real service can fail.
        handler.post(() -> listener.onSuccess(0, answer));
    }

    public void suggestion(SuggestionParam param, final HttpResponseListener<SuggestionResultObject> listener) {
        final SuggestionResultObject answer = new SuggestionResultObject();
        answer.message = "query ok";
        answer.data = new ArrayList<>();
        // The region of the param is not used; the match is a plain substring test on title and
        // address, in setPlaces order.
        for (Poi poi : places) {
            boolean match = param.keyword != null && ((poi.title != null && poi.title.contains(param.keyword))
                    || (poi.address != null && poi.address.contains(param.keyword)));
            if (!match) continue;
            SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
            data.id = poi.id;
            data.title = poi.title;
            data.address = poi.address;
            data.latLng = poi.latLng;
            data.adcode = adcode;
            answer.data.add(data);
        }
        int from = Math.min(answer.data.size(), Math.max(0, param.pageIndex - 1) * param.pageSize);
        answer.data = new ArrayList<>(answer.data.subList(from, Math.min(answer.data.size(), from + param.pageSize)));
        handler.post(() -> listener.onSuccess(0, answer));
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }
}
