/*
 * Part of the stand-in for AMap's search SDK (a remote service needing AMap's servers and an API
 * key): the small place data set the stand-in searches instead of AMap's servers. It is read from the
 * class path resource /amap/pois.json (shipped in stubs/sdk-data/amap/pois.json): a JSON array of
 * places with id, name, address, type, province, city, cityCode, district, adCode, lat, lng and, for
 * some, enter/exit points as [lat, lng]. Searches compute their answers from it: keyword matches,
 * distances, nearest places. The location stand-in uses it too, to name the city of a fix.
 */
package com.amap.api.services.core;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LocalPoiData {

    public static final String RESOURCE = "/amap/pois.json";
    /** How far from its nearest known place a point still counts as in that place's city. */
    public static final double CITY_RADIUS_METERS = 50000;

    private static final String TAG = "LocalPoiData";
    private static final double EARTH_RADIUS_METERS = 6378137;
    private static List<Place> places;

    private LocalPoiData() {
    }

    /** One place of the data set. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String type;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final double latitude;
        public final double longitude;
        final LatLonPoint enter;
        final LatLonPoint exit;

        Place(JSONObject json) throws JSONException {
            id = json.getString("id");
            name = json.getString("name");
            address = json.optString("address", "");
            type = json.optString("type", "");
            province = json.getString("province");
            city = json.getString("city");
            cityCode = json.getString("cityCode");
            district = json.getString("district");
            adCode = json.getString("adCode");
            latitude = json.getDouble("lat");
            longitude = json.getDouble("lng");
            enter = point(json.optJSONArray("enter"));
            exit = point(json.optJSONArray("exit"));
        }

        private static LatLonPoint point(JSONArray pair) throws JSONException {
            return pair == null ? null : new LatLonPoint(pair.getDouble(0), pair.getDouble(1));
        }

        /** Province, city (when it differs), district: "浙江省杭州市西湖区", "北京市东城区". */
        public String area() {
            return province + (city.equals(province) ? "" : city) + district;
        }

        public double distanceTo(double lat, double lng) {
            return distance(latitude, longitude, lat, lng);
        }

        /**
         * Whether the place lies in the given city, named as AMap accepts it: a city name with or
         * without "市", a city telephone code ("010") or an area code (adcode). A district adcode
         * stands for its city; "110000"-style province codes for the municipality.
         */
        public boolean isIn(String cityQuery) {
            if (cityQuery == null || cityQuery.trim().isEmpty()) {
                return false;
            }
            String q = cityQuery.trim();
            if (q.equals(city) || q.equals(cityCode) || q.equals(adCode)
                    || (city.endsWith("市") && q.equals(city.substring(0, city.length() - 1)))) {
                return true;
            }
            if (q.length() == 6 && q.matches("\\d{6}")) {
                String prefix = q.endsWith("0000") ? q.substring(0, 2) : q.substring(0, 4);
                return adCode.startsWith(prefix);
            }
            return false;
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), name, address);
            item.cityName = city;
            item.enter = enter;
            item.exit = exit;
            return item;
        }
    }

    /** All places; empty (with a warning in the log) when the data file is not on the class path. */
    public static synchronized List<Place> places() {
        if (places == null) {
            places = load();
        }
        return places;
    }

    private static List<Place> load() {
        List<Place> loaded = new ArrayList<>();
        InputStream in = LocalPoiData.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            Log.w(TAG, RESOURCE + " is not on the class path: searches find nothing");
            return loaded;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                loaded.add(new Place(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "can't read " + RESOURCE, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing left to read
            }
        }
        return loaded;
    }

    public static Place byId(String id) {
        for (Place place : places()) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<Place> within(final double lat, final double lng, double radiusMeters) {
        List<Place> found = new ArrayList<>();
        for (Place place : places()) {
            if (place.distanceTo(lat, lng) <= radiusMeters) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.distanceTo(lat, lng), b.distanceTo(lat, lng));
            }
        });
        return found;
    }

    /** The nearest place within radius metres of the point, or null. */
    public static Place nearest(double lat, double lng, double radiusMeters) {
        List<Place> found = within(lat, lng, radiusMeters);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
