/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): a point
 * given to or returned by the searches, latitude and longitude in degrees.
 */
package com.amap.api.services.core;

public class LatLonPoint {

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
