/*
 * Drives a driver's route release end to end under Robolectric against the stub back end. The
 * driver and his location are seeded first. The test then walks from the main screen through the
 * destination search, the time popup and the send screen. Each screen is reached by following the
 * intent the one before it started, so the steps must run in this order. Last, the route is read
 * back from the back end to check what it stored.
 */
package com.telvalin.service.jobs.ys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.SeekFellowTravellerActivity;
import com.telvalin.service.ui.activity.ys.SendRouteActivity;
import com.telvalin.service.ui.activity.ys.SendRouteSendActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S5: from his located start the driver types his destination, picks the suggestion, keeps the
 * earliest time with the quarter-hour window, and releases the route; the fellow-traveller screen
 * follows and the back end holds the route.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteReleaseTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void releasesARouteToAPickedDestination() throws Exception {
        // Seeding the driver and the location comes before main(), so the screens started
        // afterwards find both in place.
        PeerHomeSteps.driver(backend, "13800138405", 3);
        PeerHomeSteps.locate(22.5454, 114.0852);
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mEtEndAddress);
        SendRouteActivity route = Screens.follow(main, SendRouteActivity.class);

        Screens.type(route, R.id.mEtEnd, "南山");
        View screen = route.getWindow().getDecorView();
        // The suggestion list fills only after typing, so the test awaits the text in the laid-out
        // window before clicking it.
        StubBackend.await(() -> PeerHomeSteps.texts(PeerHomeSteps.layout(screen)).contains("南山科技园"));
        PeerHomeSteps.clickText(route.findViewById(R.id.mRecyclerViewPoi), "南山科技园");
        // The time popup is looked up afresh on each check, because it is null until the pick has
        // opened it.
        StubBackend.await(() -> PeerHomeSteps.popup() != null && PeerHomeSteps.popup().isShowing());
        View when = PeerHomeSteps.popup().getContentView();
        ((CheckBox) when.findViewById(R.id.mCheckBox)).setChecked(true);
        // With the checkbox set, the confirm label shows a range, marked by the tilde, rather than
        // a single time.
        assertTrue(((TextView) when.findViewById(R.id.mTvConfirm)).getText().toString().contains("~"));
        PeerHomeSteps.click(when, R.id.mTvConfirm);

        SendRouteSendActivity send = Screens.follow(route, SendRouteSendActivity.class);
        assertEquals("南山科技园", text(send, R.id.mEtEndAddress));
        assertEquals("广东省深圳市福田区华强北路", text(send, R.id.mTvStartAddress));
        Screens.click(send, R.id.mTvSendRoute);
        // The send screen finishing marks that the release went through; only then is the
        // fellow-traveller screen driven.
        StubBackend.await(() -> send.isFinishing());
        // The fellow-traveller screen is started and taken through pause, stop and destroy in one
        // chain.
        PeerHomeSteps.start(send, SeekFellowTravellerActivity.class).pause().stop().destroy();

        JsonObject held = PeerHomeSteps.call(backend, "/lift/listUnexpiredRoutes", "{}").getAsJsonObject();
        assertEquals("南山科技园", held.get("destinationAlias").getAsString());
        // The kept earliest time must lie after the moment of the check, compared in epoch
        // milliseconds.
        assertTrue(held.get("departureTime").getAsLong() > System.currentTimeMillis());
    }
}
