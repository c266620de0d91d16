package com.telvalin.service.jobs.location;

import android.content.Intent;

import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/**
 * L3: a trip's screen (as the order hall opens it) polls the order status on its timer while it
 * is open, and the polling stops when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PollingTest {
    @Rule
    public StubBackend backend = new StubBackend();

    private static final String ORDER_STATUS = "/lift/queryOrderStatus";

    @Test
    public void tripScreenPollsOrderStatusUntilClosed() throws Exception {
        backend.login("13800138017");
        ActivityController<RouteMessageActivity> trip = Robolectric.buildActivity(RouteMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteMessageActivity.class).putExtra("id", 1)).setup();
        StubBackend.await(() -> backend.server.hits(ORDER_STATUS) >= 2);

        trip.pause().stop().destroy();
        Thread.sleep(300);
        int polled = backend.server.hits(ORDER_STATUS);
        Thread.sleep(3500);
        assertEquals(polled, backend.server.hits(ORDER_STATUS));
    }
}
