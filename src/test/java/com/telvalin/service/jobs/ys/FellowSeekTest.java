package com.telvalin.service.jobs.ys;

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

import java.util.List;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * S6: the home message bar opens the search for fellow travellers on the driver's route; the
 * passengers whose trips run his way are listed (polled from the back end) and the polling ends
 * when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FellowSeekTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void listsPassengersAlongTheRouteUntilClosed() throws Exception {
        MainActivity main = routeReleased("13800138406");
        Screens.click(main, R.id.mLinMessageParent);
        ActivityController<SeekFellowTravellerActivity> seek = PeerHomeSteps.start(main, SeekFellowTravellerActivity.class);

        StubBackend.await(() -> PeerHomeSteps.texts(PeerHomeSteps.layout(seek.get().findViewById(R.id.mRecyclerView))).contains("李晓雯"));
        List<String> shown = PeerHomeSteps.texts(PeerHomeSteps.layout(seek.get().findViewById(R.id.mRecyclerView)));
        assertEquals("华强北", text(seek.get(), R.id.mTvStart));
        // from 深圳北站 and from 华强北 itself run his way; 深圳湾公园 to 福田口岸 and 广州 do not
        assertTrue(shown.toString(), shown.contains("王建国") && !shown.contains("陈思远") && !shown.contains("周婷"));
        assertTrue(PeerHomeSteps.polling("fellowOrders"));

        seek.pause().stop().destroy();
        StubBackend.await(() -> !PeerHomeSteps.polling("fellowOrders"));
        assertFalse(PeerHomeSteps.polling("fellowOrders"));
    }

    /** The screen closed before the driver's route came: the late answer starts no polling. */
    @Test
    public void closedBeforeTheRouteComesStartsNoPolling() throws Exception {
        MainActivity main = routeReleased("13800138416");
        int asked = backend.server.hits("/lift/listUnexpiredRoutes");
        synchronized (backend.server) {
            Screens.click(main, R.id.mLinMessageParent);
            PeerHomeSteps.start(main, SeekFellowTravellerActivity.class).pause().stop().destroy();
        }
        StubBackend.await(() -> backend.server.hits("/lift/listUnexpiredRoutes") > asked);
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            Screens.idle();
            assertFalse(PeerHomeSteps.polling("fellowOrders"));
        }
    }

    /** A driver whose route is out, on the home screen that tells of it. */
    private MainActivity routeReleased(String phone) throws Exception {
        PeerHomeSteps.driver(backend, phone, 3);
        PeerHomeSteps.releaseRoute(backend);
        MainActivity main = PeerHomeSteps.main();
        StubBackend.await(() -> text(main, R.id.mTvMessage).startsWith("已发布行程"));
        return main;
    }
}
