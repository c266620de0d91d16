/*
 * Opens a trip screen for order id 1 as a logged-in driver. It then feeds two messages from one
 * passenger through the NIM message observer and checks that the unread badge becomes visible with
 * the count 2. The trip screen polls the back end on a timer, so the @After step stops all
 * polling; otherwise it would keep running into the next test.
 */
package com.telvalin.service.jobs.im;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * I2 on a trip's screen (RouteMessageActivity, as the order hall opens it): messages the passenger
 * sends show as the unread badge by the chat button.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @After
    public void stopPolling() {
        ServiceApiClient.getInstance().stopAllPolling();
    }

    @Test
    public void passengerMessagesShowAsUnreadBadge() throws Exception {
        backend.login("13800138012");
        RouteMessageActivity trip = Screens.open(RouteMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteMessageActivity.class).putExtra("id", 1));
        // A filled name field shows that the order data has loaded, so the messages arrive on a
        // fully set-up screen.
        StubBackend.await(() -> !Screens.text(trip, R.id.mTvName).isEmpty());
        NIMClient.getService(MsgServiceObserve.class).deliverReceivedMessages(Arrays.asList(
                new IMMessage("passenger_1", "passenger_1", "我到了"),
                new IMMessage("passenger_1", "passenger_1", "在门口")));
        // the screen asks for the recent contacts half a second after a message arrives
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the looper reaches the delayed recent-contacts request, idling lets its reply be
        // handled before the badge is read.
        Screens.idle();
        assertEquals(View.VISIBLE, trip.findViewById(R.id.mTvUnReadMsgCount).getVisibility());
        // Two messages from passenger_1 and none read give a count of "2".
        assertEquals("2", Screens.text(trip, R.id.mTvUnReadMsgCount));
    }
}
