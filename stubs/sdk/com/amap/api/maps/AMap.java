/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): the map controller of a MapView.
 * It draws nothing; it keeps what it is given (camera, markers, lines, my-location style, UI settings,
 * listeners). Camera moves are reported to the OnCameraChangeListener on the main thread, as the SDK
 * does after a frame: onCameraChange, then onCameraChangeFinish with the new position. With the
 * my-location layer on, it locates through the location client (Android's location providers):
 * each fix goes to the OnMyLocationChangeListener, the first one moves the camera there, and the
 * LOCATION_TYPE_LOCATE style stops after that first fix.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    /** The SDK's starting camera: Tian'anmen, Beijing, zoom 10. */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.90923, 116.397428);
    private static final float DEFAULT_ZOOM = 10f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(DEFAULT_TARGET, DEFAULT_ZOOM);
    private OnCameraChangeListener onCameraChangeListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean mapCustomEnable;
    private AMapLocationClient locationClient;
    private boolean firstFix;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Starts (true) or stops (false) locating for the my-location layer. */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            stopLocating();
            return;
        }
        if (locationClient != null) {
            return;
        }
        firstFix = true;
        locationClient = new AMapLocationClient(mapView.getContext());
        // The style may be set after this call: it is read when the fixes come.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                onFix(location);
            }
        });
        locationClient.startLocation();
    }

    private void onFix(AMapLocation location) {
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
        if (location.getErrorCode() != 0) {
            return;
        }
        if (firstFix) {
            firstFix = false;
            final LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
            changeCamera(new CameraUpdate() {
                @Override
                CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                    return CameraPosition.fromLatLngZoom(here, current.zoom);
                }
            });
        }
        if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            stopLocating();
        }
    }

    private void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void changeCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, mapView.getWidth(), mapView.getHeight());
        final CameraPosition position = cameraPosition;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = onCameraChangeListener;
                if (listener != null) {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }
}
