/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): a page of
 * places found by a keyword search. The app only receives this type in
 * PoiSearch.OnPoiSearchListener.onPoiSearched; it starts no keyword search, so none is made.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public final class PoiResult {

    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
