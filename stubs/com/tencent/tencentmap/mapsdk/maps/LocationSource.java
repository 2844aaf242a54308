// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a source of the own location that the map activates when it shows the own location.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
