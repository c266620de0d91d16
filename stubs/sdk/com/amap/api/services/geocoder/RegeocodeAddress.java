/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): what a
 * reverse geocode found: the city and area code of the point and the places near it, nearest first.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    String city = "";
    String adCode = "";
    final List<PoiItem> pois = new ArrayList<>();

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
