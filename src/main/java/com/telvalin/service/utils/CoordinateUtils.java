/*
 * Converts a map-layer LatLng into the search API's LatLonPoint, copying latitude and longitude
 * unchanged.
 */
package com.telvalin.service.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图坐标（LatLng）与搜索坐标（LatLonPoint）互转
 */
public class CoordinateUtils {

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
