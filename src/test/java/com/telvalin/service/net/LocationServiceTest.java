/*
 * Drives LocationService under Robolectric with a simulated GPS fix. It grants location
 * permissions, starts the service, feeds one fix through the shadow LocationManager and idles the
 * main looper so the service handles it. It then checks that UserSession holds the coordinates,
 * that exactly one ACTION_CUR_LOCATION broadcast went out and that one row reached the location
 * table. After stopLocation, a second fix must change none of these. The @After hook stops the
 * singleton even when an assertion fails partway.
 */
package com.telvalin.service.net;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.telvalin.service.net.location.LocationService;
import com.telvalin.service.net.location.db.LocationSQliteHelper;
import com.telvalin.service.utils.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background location source: each fix is stored in the location database, kept in
 * UserSession and broadcast as YS_CUR_LOCATION; stopLocation (what a 401 calls) stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @After
    public void stop() {
        // LocationService is a process-wide singleton, so stopping it here keeps a test that
        // failed before its own stopLocation from leaving the service running into later tests.
        LocationService.getInstance().stopLocation();
    }

    private static Location fix(double lat, double lng) {
        // Builds a GPS-provider fix with accuracy 8 and the current time, so only the coordinates
        // differ between the two fixes in the test.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static int broadcasts(Application app) {
        int count = 0;
        // Counts only intents whose action is ACTION_CUR_LOCATION among everything the application
        // has broadcast, so unrelated broadcasts don't change the count.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (LocationService.ACTION_CUR_LOCATION.equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void storesKeepsAndBroadcastsEachFixUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before startLocation so the service starts with location
        // access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);

        LocationService.getInstance().startLocation();
        assertTrue(LocationService.getInstance().isLocating());
        shadowOf(manager).simulateLocation(fix(22.5431, 114.0579));
        // Runs the main-looper tasks the simulated fix queued, so the service's handling has
        // finished before the assertions read its results.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(22.5431, UserSession.getInstance().getLatitude(), 1e-9);
        assertEquals(114.0579, UserSession.getInstance().getLongitude(), 1e-9);
        assertEquals(1, broadcasts(app));
        // Opens the service's database by the same name and version to read back what it stored;
        // closing the helper in finally releases it even if an assertion fails.
        LocationSQliteHelper helper = new LocationSQliteHelper(app, "yp_location.db", null, 2);
        try (Cursor rows = helper.getReadableDatabase().query(LocationSQliteHelper.TB_NAME, null, null, null, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(22.5431, rows.getDouble(rows.getColumnIndex(LocationSQliteHelper.LOCATION_LAT)), 1e-9);
        } finally {
            helper.close();
        }

        LocationService.getInstance().stopLocation();
        assertFalse(LocationService.getInstance().isLocating());
        // A second fix at other coordinates after stopping: latitude stays 22.5431 and the
        // broadcast count stays 1, which shows the service no longer receives fixes.
        shadowOf(manager).simulateLocation(fix(23.1291, 113.2644));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(22.5431, UserSession.getInstance().getLatitude(), 1e-9);
        assertEquals(1, broadcasts(app));
    }
}
