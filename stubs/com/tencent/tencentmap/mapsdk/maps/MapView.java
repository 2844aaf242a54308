// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a plain View standing where the map would be drawn; it holds the TencentMap and passes the life cycle on.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final TencentMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new TencentMap(this);
        setBackgroundColor(0xFFE8E4DA);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.destroy();
    }
}
