/*
 * Stand-in for AMap's 3D map SDK (native renderer, can't run here): a named place on the map, with its
 * coordinate and POI id. Parcelable, so it travels in an Intent.
 */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Poi implements Parcelable {

    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(coordinate != null ? 1 : 0);
        if (coordinate != null) {
            dest.writeDouble(coordinate.latitude);
            dest.writeDouble(coordinate.longitude);
        }
        dest.writeString(poiId);
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            String name = source.readString();
            LatLng coordinate = null;
            if (source.readInt() == 1) {
                double latitude = source.readDouble();
                double longitude = source.readDouble();
                coordinate = new LatLng(latitude, longitude);
            }
            String poiId = source.readString();
            return new Poi(name, coordinate, poiId);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
