/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): one step
 * of a driving path, with the points of its line.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {

    private final List<LatLonPoint> polyline = new ArrayList<>();

    DriveStep() {
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
