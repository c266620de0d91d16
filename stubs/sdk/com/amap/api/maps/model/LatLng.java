/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): a map coordinate, latitude and
 * longitude in degrees. Immutable.
 */
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
