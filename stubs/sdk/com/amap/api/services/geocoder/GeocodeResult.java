/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): the answer
 * to a forward geocode. The app only receives this type in
 * GeocodeSearch.OnGeocodeSearchListener.onGeocodeSearched and asks for no forward geocode.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
