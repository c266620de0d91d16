/*
 * Cancels a published route from the fellow-traveller screen. A certified driver releases the
 * PeerHomeSteps route, and the home tab's route line opens SeekFellowTravellerActivity. There the
 * title opens a popup whose cancel entry is confirmed in a dialog. Afterwards the back end must
 * list no unexpired routes.
 */
package com.telvalin.service.jobs.ys;

import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.SeekFellowTravellerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertTrue;

/** S7: on the fellow-traveller screen the driver opens his route and cancels it; the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class RouteCancelTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void cancelsTheRouteAndCloses() throws Exception {
        PeerHomeSteps.driver(backend, "13800138407", 3);
        PeerHomeSteps.releaseRoute(backend);
        MainActivity main = PeerHomeSteps.main();
        StubBackend.await(() -> text(main, R.id.mTvMessage).startsWith("已发布行程"));
        Screens.click(main, R.id.mLinMessageParent);
        // PeerHomeSteps.start checks that the next started intent targets this class and keeps the
        // controller, so the screen can later be taken through pause, stop and destroy.
        ActivityController<SeekFellowTravellerActivity> seek = PeerHomeSteps.start(main, SeekFellowTravellerActivity.class);
        // The start text matches the route's departure alias, 华强北, once the screen has loaded the
        // route.
        StubBackend.await(() -> text(seek.get(), R.id.mTvStart).equals("华强北"));

        Screens.click(seek.get(), R.id.mLinTitleParent);
        PeerHomeSteps.click(PeerHomeSteps.popup().getContentView(), R.id.mTvCancelRoute);
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.mTvPositive);
        confirm.performClick();
        StubBackend.await(() -> seek.get().isFinishing());
        // The screen's life cycle is run to the end after it finishes, since its onDestroy stops
        // its timers.
        seek.pause().stop().destroy();

        // A JSON null data field from listUnexpiredRoutes means the driver has no route left.
        assertTrue(PeerHomeSteps.call(backend, "/lift/listUnexpiredRoutes", "{}").isJsonNull());
    }
}
