package com.telvalin.service.jobs.ys;

import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S4: the first tab of a certified driver who is located in Shenzhen, has a route out and listens
 * for orders: the located city and start, the hot destinations near him, his route, his invitations.
 */
@RunWith(RobolectricTestRunner.class)
public class PeerHomeTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsCityHotDestinationsRouteAndInvitations() throws Exception {
        PeerHomeSteps.driver(backend, "13800138401", 3);
        PeerHomeSteps.locate(22.5454, 114.0852);
        PeerHomeSteps.releaseRoute(backend);
        PeerHomeSteps.call(backend, "/lift/updateAcceptanceStatus", "{\"status\":1,\"seatNumber\":4,\"matchingRange\":5}");

        MainActivity main = PeerHomeSteps.main();
        StubBackend.await(() -> main.findViewById(R.id.mLinPendingRoute).getVisibility() == View.VISIBLE
                && !text(main, R.id.mTvWideUserNumber).isEmpty());
        PeerHomeSteps.layout(main.getWindow().getDecorView());

        assertEquals("深圳市", text(main, R.id.mTvCity));
        assertEquals("广东省深圳市福田区华强北路", text(main, R.id.mTvStartAddress));
        // the passengers waiting near him: three in the city, two to other cities
        assertEquals("3", text(main, R.id.mTvWideUserNumber));
        assertEquals("2", text(main, R.id.mTvCityCrossUserNumber));
        assertTrue(PeerHomeSteps.texts(main.findViewById(R.id.mRecyclerViewWideCity)).contains("南山科技园 1人"));
        assertEquals("已发布行程：华强北-->南山科技园", text(main, R.id.mTvMessage));
        List<String> invitations = PeerHomeSteps.texts(main.findViewById(R.id.mRecyclerViewPendingRoute));
        assertTrue(invitations.toString(), invitations.contains("深圳北站") && invitations.contains("广州塔"));
        assertEquals("听单中·停止听单", text(main, R.id.mTvStartTakeOrders));
    }
}
