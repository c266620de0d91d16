/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): reverse
 * geocoding against the stand-in's places (LocalPoiData). getFromLocationAsyn(query) answers
 * onRegeocodeSearched on the main thread with code 1000: the places within the query's radius,
 * nearest first, and the city and district adcode of the nearest place within
 * LocalPoiData.CITY_RADIUS_METERS (empty strings when the point is near no known place).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPoiData;

public class GeocodeSearch {

    /** Coordinates in AMap's own system (GCJ-02). */
    public static final String AMAP = "autonavi";

    private static final int CODE_SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude();
        double lng = query.point.getLongitude();
        RegeocodeAddress address = new RegeocodeAddress();
        LocalPoiData.Place area = LocalPoiData.nearest(lat, lng, LocalPoiData.CITY_RADIUS_METERS);
        if (area != null) {
            address.city = area.city;
            address.adCode = area.adCode;
        }
        for (LocalPoiData.Place place : LocalPoiData.within(lat, lng, query.radius)) {
            address.pois.add(place.toPoiItem());
        }
        final RegeocodeResult result = new RegeocodeResult(query, address);
        final OnGeocodeSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }
}
