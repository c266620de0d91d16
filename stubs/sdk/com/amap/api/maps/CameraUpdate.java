/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): a change of camera, made by
 * CameraUpdateFactory and applied by AMap.moveCamera/animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera after this update, from the current one and the map's size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight);
}
