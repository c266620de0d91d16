/*
 * Stand-in for AMap's location SDK (needs AMap's servers and an API key): receives each fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
