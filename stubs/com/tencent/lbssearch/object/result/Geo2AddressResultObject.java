// Stand-in for the Tencent place search SDK (com.tencent.lbssearch): a reverse geocoding answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject {
    public int status;
    public String message;
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public AdInfo ad_info;
        public List<Poi> pois;
    }

    public static class AdInfo {
        public String adcode;
    }
}
