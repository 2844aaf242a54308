package unnamed;

import com.tencent.map.geolocation.TencentLocationListener;

/**
 * 定位回调：腾讯定位监听，外加发起请求时的回调
 */
public interface LocationCallback extends TencentLocationListener {

    /**
     * @param status requestLocationUpdates 的返回码，0 表示请求已发出
     */
    void onRequestStart(long status);
}
