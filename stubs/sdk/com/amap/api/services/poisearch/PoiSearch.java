/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): place
 * search. searchPOIIdAsyn(id) looks the id up in the stand-in's places (LocalPoiData) and answers
 * onPoiItemSearched on the main thread: the place and code 1000, or null and code 1901 (invalid
 * parameter) for an id that is empty or unknown.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for: keyword, place type and city. */
    public static class Query {
        final String query;
        final String category;
        final String city;
        boolean distanceSort = true;
        boolean requireSubPois;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void requireSubPois(boolean requireSubPois) {
            this.requireSubPois = requireSubPois;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIIdAsyn(String poiId) {
        LocalPoiData.Place place = poiId == null ? null : LocalPoiData.byId(poiId);
        final PoiItem item = place == null ? null : place.toPoiItem();
        final int code = item == null ? CODE_INVALID_PARAMETER : CODE_SUCCESS;
        final OnPoiSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiItemSearched(item, code);
                }
            }
        });
    }
}
