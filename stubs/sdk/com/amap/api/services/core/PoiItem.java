/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): a place
 * found by a search, taken from the stand-in's place data (LocalPoiData).
 */
package com.amap.api.services.core;

public class PoiItem {

    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    String cityName = "";
    LatLonPoint enter;
    LatLonPoint exit;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getCityName() {
        return cityName;
    }

    /** The entrance to use when arriving, or null when the data has none. */
    public LatLonPoint getEnter() {
        return enter;
    }

    /** The exit to use when leaving, or null when the data has none. */
    public LatLonPoint getExit() {
        return exit;
    }
}
