/*
 * Opens the city picker from the home header of a logged-in user and waits for the province list.
 * A simulated GPS fix then makes the located city appear. Picking a province and city must finish
 * the picker with code 200, update the home header and store the city code in UserSession.
 */
package com.telvalin.service.jobs.account;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.city.ActivitySelectCity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1: pick a city from the home header: the located city on top, then province and city. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {
    /**
     * JUnit rule holding the stubbed server the home screen and city list load from.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void pickCity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the screens start, so the picker can receive the
        // simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Logs in with this phone and opens the home screen through ServiceSteps.
        MainActivity main = ServiceSteps.main(backend, "13800138078", null);
        Screens.click(main, R.id.mLinearLayoutCity);
        ActivitySelectCity cities = Screens.follow(main, ActivitySelectCity.class);
        StubBackend.await(() -> Screens.texts(cities).contains("广东省"));
        // the phone is at Tian'anmen
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The picker must resolve these coordinates to the 北京 entry asserted below.
        fix.setLatitude(39.903179);
        fix.setLongitude(116.397755);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the shadowed
        // LocationManager.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Lets the callbacks queued by the fix run before the picker's texts are read.
        Screens.idle();
        assertTrue(Screens.texts(cities).contains("北京"));

        ServiceSteps.clickText(cities, "广东省");
        ServiceSteps.clickText(cities, "东莞市");
        // The picker finishes with result code 200, not Activity.RESULT_OK, so the home screen
        // must accept that code.
        assertEquals(200, shadowOf(cities).getResultCode());
        ServiceSteps.result(main, cities);
        assertEquals("东莞市", Screens.text(main, R.id.mTvCity));
        // The session city code becomes "3" for 东莞市.
        assertEquals("3", UserSession.getInstance().getCityCode());
    }
}
