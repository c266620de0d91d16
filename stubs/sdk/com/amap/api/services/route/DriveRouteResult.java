/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): the
 * driving paths found for a route query. The app reads it in
 * RouteSearch.OnRouteSearchListener.onDriveRouteSearched but asks for no route, so none is made.
 */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {

    private final List<DrivePath> paths = new ArrayList<>();

    DriveRouteResult() {
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
