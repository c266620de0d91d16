/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): a marker on an AMap. remove()
 * takes it off the map it was added to.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private LatLng position;
    private final BitmapDescriptor icon;
    private boolean clickable = true;
    private boolean infoWindowEnable = true;

    /** Made by AMap.addMarker; owner is the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
    }

    public void remove() {
        owner.remove(this);
    }
}
