package com.telvalin.service.jobs.ys;

import com.telvalin.service.R;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * S12: on a paid order the driver slides "我已到达出发地" (the screen then waits for the passenger),
 * and once the passenger is aboard "我已安全到达": the trip ends, its fare goes to his balance.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTripTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void reportsPickupAndArrival() throws Exception {
        Trips.listening(backend, "13800138812");
        Trips.take(backend, 5);
        RouteMessageActivity order = Trips.open();
        StubBackend.await(() -> Trips.hint(order).equals("我已到达出发地"));
        Trips.slide(order);
        StubBackend.await(() -> order.findViewById(R.id.mTvWait).isShown());
        assertEquals("等待乘客上车", PeerHomeSteps.text(order, R.id.mTvWait));

        Trips.step(backend, 6, 7);
        StubBackend.await(() -> Trips.hint(order).equals("我已安全到达"));
        Trips.slide(order);
        StubBackend.await(() -> order.findViewById(R.id.mTvmEvaluate).isShown());
        assertEquals("31.42", PeerHomeSteps.text(order, R.id.mTvMoney));
        assertEquals(8, Trips.status(backend));
        assertEquals("31.42", backend.server.findUser("13800138812").profile.get("liftAmount").getAsString());
        Trips.close();
    }
}
