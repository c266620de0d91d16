/*
 * Stand-in for AMap's location SDK (needs AMap's servers and an API key): location is a device, so
 * this client hands on to Android's LocationManager. startLocation() asks the GPS and network
 * providers for updates at the option's interval on the main looper (Robolectric's
 * ShadowLocationManager can feed them); each android.location.Location becomes an AMapLocation with
 * error code 0 and, when the option needs an address, the province, city, district and codes of the
 * nearest known place of the search stand-in's data (LocalPoiData) within its city radius, and an
 * address ending in that place's street address when the fix is within 500 m of it.
 * Without location permission the listener gets one AMapLocation with error code 12.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPoiData;

public class AMapLocationClient {

    private static final double STREET_RADIUS_METERS = 500;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationManager locationManager;
    private boolean started;

    private final LocationListener providerListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "no location service");
            return;
        }
        try {
            if (option.isLocationCacheEnable()) {
                Location last = lastKnown();
                if (last != null) {
                    final Location cached = last;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(cached);
                        }
                    });
                }
            }
            boolean asked = false;
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, option.getInterval(), 0f,
                            providerListener, Looper.getMainLooper());
                    asked = true;
                }
            }
            if (!asked) {
                fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "no location provider");
            }
        } catch (SecurityException e) {
            stopLocation();
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(providerListener);
        }
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private Location lastKnown() {
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private void deliver(Location location) {
        if (!started || listener == null) {
            return;
        }
        if (!option.isMockEnable() && location.isMock()) {
            return;
        }
        AMapLocation fix = new AMapLocation(location);
        fix.locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI;
        if (option.isNeedAddress()) {
            describe(fix);
        }
        listener.onLocationChanged(fix);
    }

    /**
     * Fills the address parts from the nearest known place within its city radius; the street part
     * of the address only when that place is within STREET_RADIUS_METERS.
     */
    private static void describe(AMapLocation fix) {
        LocalPoiData.Place area = LocalPoiData.nearest(fix.getLatitude(), fix.getLongitude(),
                LocalPoiData.CITY_RADIUS_METERS);
        if (area == null) {
            return;
        }
        fix.province = area.province;
        fix.city = area.city;
        fix.cityCode = area.cityCode;
        fix.district = area.district;
        fix.adCode = area.adCode;
        boolean near = area.distanceTo(fix.getLatitude(), fix.getLongitude()) <= STREET_RADIUS_METERS;
        fix.address = area.area() + (near ? area.address : "");
    }

    private void fail(int code, String info) {
        final AMapLocation error = new AMapLocation("");
        error.errorCode = code;
        error.errorInfo = info;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(error);
                }
            }
        });
    }
}
