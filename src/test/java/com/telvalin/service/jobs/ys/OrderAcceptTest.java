/*
 * Checks acceptance of an invitation from the order screen. A driver set up by Trips.listening
 * opens the order, and the slider's hint must read 接受邀请 before the slide. Afterwards the screen
 * must show its waiting text, and the back end must hold the order in status 3.
 */
package com.telvalin.service.jobs.ys;

import com.telvalin.service.R;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S11: the driver accepts an invitation by sliding "接受邀请"; the order is his and awaits payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderAcceptTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void slideAcceptsInvitation() throws Exception {
        Trips.listening(backend, "13800138811");
        RouteMessageActivity order = Trips.open();
        StubBackend.await(() -> Trips.hint(order).equals("接受邀请"));
        Trips.slide(order);
        // The waiting text is read only after its view is shown, so the assertion does not run
        // ahead of the screen.
        StubBackend.await(() -> order.findViewById(R.id.mTvWait).isShown());
        assertEquals("等待行程确认及费用支付", PeerHomeSteps.text(order, R.id.mTvWait));
        assertEquals(3, Trips.status(backend));
        Trips.close();
    }
}
