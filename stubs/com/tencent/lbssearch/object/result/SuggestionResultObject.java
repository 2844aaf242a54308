// Stand-in for the Tencent place search SDK (com.tencent.lbssearch): a keyword search answer.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject {
    public int status;
    public String message;
    public List<SuggestionData> data;

    public static class SuggestionData {
        public String id;
        public String title;
        public String address;
        public String adcode;
        public LatLng latLng;
    }
}
