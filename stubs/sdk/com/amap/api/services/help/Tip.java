/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): one input
 * suggestion, made by Inputtips from a matching place of the stand-in's data.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    String poiId = "";
    String name = "";
    String address = "";
    String adcode = "";
    LatLonPoint point;

    public String getPoiID() {
        return poiId;
    }

    public String getName() {
        return name;
    }

    /** The street address. */
    public String getAddress() {
        return address;
    }

    /** The area code (adcode) of the district. */
    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
