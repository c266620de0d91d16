/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): how the map shows and follows the
 * device's own location. LOCATION_TYPE_LOCATE: locate once and move the camera there.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    public static final int LOCATION_TYPE_LOCATE = 1;
    /** The SDK's default: keep locating and keep the camera on the location. */
    static final int LOCATION_TYPE_LOCATION_ROTATE = 4;

    private int strokeColor;
    private float strokeWidth;
    private int radiusFillColor;
    private long interval = 2000;
    private BitmapDescriptor myLocationIcon;
    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    /** Milliseconds between location fixes. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
