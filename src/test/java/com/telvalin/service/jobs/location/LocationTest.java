/*
 * Follows background location on the home screen from login to logout. fix builds a GPS Location
 * at the given coordinates, stamped with the current time, and hands it to the shadow
 * LocationManager. The test then checks the city label, the start address, the latitude kept in
 * the session and a single row in the location database. After logging out through the personal
 * center and its confirm dialog, a second fix at other coordinates must leave the stored latitude
 * as it was.
 */
package com.telvalin.service.jobs.location;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.net.location.db.LocationSQliteHelper;
import com.telvalin.service.ui.activity.main.LoginActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L1: once logged in, the home screen locates in the background: each fix is stored in the
 * location database, kept as the position every request sends, and shown as the city label and
 * the ride tab's start address; logging out stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Rule
    public StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix carries the current time, as a live reading would.
        location.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to the listeners registered with the shadow
        // LocationManager.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(location);
        // Idling lets the main-thread work the fix triggers finish before the caller asserts.
        Screens.idle();
    }

    @Test
    public void homeScreenLocatesUntilLogout() throws Exception {
        backend.login("13800138013");
        // Both location permissions are granted before the home screen opens, since it starts
        // locating once it is open.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Screens.open(MainActivity.class, new Intent(app, MainActivity.class));
        StubBackend.await(() -> !Screens.text(main, R.id.mTvLiftMileages).isEmpty());

        fix(22.5455, 114.0851);
        assertEquals("深圳市", Screens.text(main, R.id.mTvCity));
        assertTrue(Screens.text(main, R.id.mTvStartAddress).endsWith("华强北路"));
        // A tolerance of 1e-9 means the stored latitude must equal the fix's 22.5455.
        assertEquals(22.5455, UserSession.getInstance().getLatitude(), 1e-9);
        // Opens yp_location.db at version 2 and queries with all-null arguments, which reads every
        // row of the table; one fix must give exactly one row.
        try (Cursor rows = new LocationSQliteHelper(app, "yp_location.db", null, 2).getReadableDatabase()
                .query(LocationSQliteHelper.TB_NAME, null, null, null, null, null, null)) {
            assertEquals(1, rows.getCount());
        }

        Screens.click(main, R.id.mRelAvatar);
        PersonalCenterActivity personal = Screens.follow(main, PersonalCenterActivity.class);
        // Waits until the last dialog shown has closed, so the logout tap is not blocked by it.
        StubBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.click(personal, R.id.mTvLoginOut);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog's positive button carries out the logout.
        dialog.findViewById(R.id.mTvPositive).performClick();
        Screens.follow(personal, LoginActivity.class);

        fix(22.6091, 114.0290);
        // The second fix at 22.6091 must not reach the session; the latitude stays at 22.5455,
        // which shows that locating stopped at logout.
        assertEquals(22.5455, UserSession.getInstance().getLatitude(), 1e-9);
    }
}
