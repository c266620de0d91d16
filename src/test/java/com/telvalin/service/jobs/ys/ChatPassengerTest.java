/*
 * Drives a driver's order screen through a call and a chat with the passenger. The driver starts
 * listening, an order is taken through Trips.take and opened with Trips.open, and the phone icon
 * leads through a confirmation dialog to a dial intent. The chat icon then opens the chat screen,
 * whose departure message is checked before Trips.close.
 */
package com.telvalin.service.jobs.ys;

import android.content.Intent;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.robolectric.shadows.ShadowDialog;

import uikit.api.P2PChatActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S16: from his order the driver calls the passenger (dialler after a confirmation) and chats with her. */
@RunWith(RobolectricTestRunner.class)
public class ChatPassengerTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void callsAndChats() throws Exception {
        Trips.listening(backend, "13800138816");
        Trips.take(backend, 3);
        RouteMessageActivity order = Trips.open();
        // The order screen fills in from the stub back end asynchronously, so the phone icon is
        // awaited until shown instead of being clicked at once.
        StubBackend.await(() -> order.findViewById(R.id.mIvPhone).isShown());
        Screens.click(order, R.id.mIvPhone);
        // Only the positive button of the confirmation dialog starts the dialler intent checked
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvPositive).performClick();
        Intent dial = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        Screens.click(order, R.id.mIvChat);
        // The chat screen starts after an asynchronous step, so the test waits for a started
        // intent; peek leaves it queued for Screens.follow.
        StubBackend.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        P2PChatActivity chat = Screens.follow(order, P2PChatActivity.class);
        // Lays out the chat window so its message rows exist before their texts are read.
        PeerHomeSteps.layout(chat.getWindow().getDecorView());
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).contains("您好，我已出发，请您准时到上车点"));
        Trips.close();
    }
}
