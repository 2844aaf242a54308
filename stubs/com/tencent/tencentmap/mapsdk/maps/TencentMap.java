// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the map model behind a MapView: camera target, markers and the own location. Camera moves finish at once
// (on the main thread) and are told to the camera listener and the move's callback.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908823, 116.39747));
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    /**
     * The location from the source is only stored; the map draws nothing for it.
     */
    private Location myLocation;
    private boolean destroyed;

    TencentMap(MapView view) {
        this.view = view;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource locationSource) {
        this.locationSource = locationSource;
        if (myLocationEnabled && locationSource != null) locationSource.activate(location -> myLocation = location);
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) locationSource.activate(location -> myLocation = location); else locationSource.deactivate();
    }

    /**
     * The style is kept but changes nothing here.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * The camera jumps to the target in one step on the next main-thread turn, not through an
     * animation, so the listener hears one onCameraChange and then onCameraChangeFinished.
     */
    public void animateCamera(final CameraUpdate update, final CancelableCallback callback) {
        handler.post(() -> {
            if (destroyed) {
                if (callback != null) callback.onCancel();
                return;
            }
            cameraPosition = new CameraPosition(update.target);
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(cameraPosition);
                cameraChangeListener.onCameraChangeFinished(cameraPosition);
            }
            if (callback != null) callback.onFinish();
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Projection getProjection() {
        return new Projection(view, cameraPosition.target);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    void destroy() {
        destroyed = true;
        if (myLocationEnabled && locationSource != null) locationSource.deactivate();
    }
}
