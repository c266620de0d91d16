/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): a route
 * result type that RouteSearch.OnRouteSearchListener names. The app plans no such route, so none is
 * made.
 */
package com.amap.api.services.route;

public class WalkRouteResult {

    private WalkRouteResult() {
    }
}
