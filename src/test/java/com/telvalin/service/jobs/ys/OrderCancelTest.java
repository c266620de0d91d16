/*
 * Drives the cancellation of an order the driver has already taken. Trips.take sets the order to
 * status 3 on the back end before the screen opens. The test then taps the cancel button and
 * confirms in the dialog. Finally it checks that the screen finishes, shows its toast and leaves
 * the order in status 0.
 */
package com.telvalin.service.jobs.ys;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S13: the driver cancels his accepted order (取消行程, confirmed in the dialog). */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void cancelsOrder() throws Exception {
        Trips.listening(backend, "13800138813");
        Trips.take(backend, 3);
        RouteMessageActivity order = Trips.open();
        // Waiting until the cancel button is shown keeps the tap from landing before the screen
        // displays it.
        StubBackend.await(() -> order.findViewById(R.id.mTvCancelRoute).isShown());
        Screens.click(order, R.id.mTvCancelRoute);
        // ShadowDialog returns the most recently shown dialog, which is the confirmation the tap
        // just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvPositive).performClick();
        StubBackend.await(order::isFinishing);
        assertEquals("取消成功", Screens.toast());
        assertEquals(0, Trips.status(backend));
        Trips.close();
    }
}
