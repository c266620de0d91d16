/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): makes camera updates. Zoom levels
 * follow the Web Mercator tiling AMap uses (256-pixel tiles, level 3 to 20).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final double TILE_SIZE = 256;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                return CameraPosition.fromLatLngZoom(current.target, clampZoom(zoom));
            }
        };
    }

    /**
     * Centres the bounds in the part of the map left free by the paddings (pixels) and zooms so that
     * they fit in it. Before the map has a size the zoom is kept.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft,
                                                   final int paddingRight, final int paddingTop,
                                                   final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                double west = mercatorX(bounds.southwest.longitude);
                double east = mercatorX(bounds.northeast.longitude);
                double north = mercatorY(bounds.northeast.latitude);
                double south = mercatorY(bounds.southwest.latitude);
                int freeWidth = mapWidth - paddingLeft - paddingRight;
                int freeHeight = mapHeight - paddingTop - paddingBottom;
                float zoom = current.zoom;
                if (freeWidth > 0 && freeHeight > 0) {
                    // At zoom z the world is TILE_SIZE * 2^z pixels wide; x and y are in world units 0..1.
                    double zoomX = east - west > 0 ? log2(freeWidth / (TILE_SIZE * (east - west))) : MAX_ZOOM;
                    double zoomY = south - north > 0 ? log2(freeHeight / (TILE_SIZE * (south - north))) : MAX_ZOOM;
                    zoom = clampZoom((float) Math.min(zoomX, zoomY));
                }
                double worldPixels = TILE_SIZE * Math.pow(2, zoom);
                // The free rectangle's centre is shifted from the map's centre by half the padding
                // difference; the camera target moves the other way so the bounds sit in that rectangle.
                double centreX = (west + east) / 2 - (paddingLeft - paddingRight) / 2.0 / worldPixels;
                double centreY = (north + south) / 2 - (paddingTop - paddingBottom) / 2.0 / worldPixels;
                return CameraPosition.fromLatLngZoom(new LatLng(latitudeOf(centreY), longitudeOf(centreX)), zoom);
            }
        };
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitudeOf(double x) {
        return x * 360 - 180;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
