/*
 * Counts the stub server's hits on two polled paths to prove that polling ends with its owner. The
 * first test builds a trip screen through a controller, waits for at least two order-status hits,
 * destroys the screen and checks that the count stays the same over 3.5 s of real time. The second
 * marks the driver as certified in the stub profile, opens the home screen and waits for a
 * task-message hit. It then logs out through the personal center and advances the main looper by
 * 20 s, expecting no new hits and no activity started.
 */
package com.telvalin.service.jobs.location;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telvalin.service.R;
import com.telvalin.service.Screens;

import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.LoginActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * L3: a trip's screen (as the order hall opens it) polls the order status on its timer while it
 * is open, and the polling stops when the screen closes; a certified driver's home screen asks for
 * new invitations until he logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class PollingTest {
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * Paths are matched against the stub server's hit counts, so they must equal the paths the app
     * requests.
     */
    private static final String ORDER_STATUS = "/lift/queryOrderStatus";
    private static final String TASK_MESSAGE = "/lift/getTaskMessage";

    @Test
    public void tripScreenPollsOrderStatusUntilClosed() throws Exception {
        backend.login("13800138017");
        ActivityController<RouteMessageActivity> trip = Robolectric.buildActivity(RouteMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteMessageActivity.class).putExtra("id", 1)).setup();
        // At least two hits show that the timer repeats, not just one request made on opening.
        StubBackend.await(() -> backend.server.hits(ORDER_STATUS) >= 2);

        trip.pause().stop().destroy();
        // A 300 ms pause lets a request already in flight at destroy reach the server before the
        // baseline count is taken.
        Thread.sleep(300);
        int polled = backend.server.hits(ORDER_STATUS);
        // Real time is waited here, not looper time, so a poll driven by a timer off the main
        // looper would also raise the count.
        Thread.sleep(3500);
        assertEquals(polled, backend.server.hits(ORDER_STATUS));
    }

    @Test
    public void logoutStopsTaskMessagePolling() throws Exception {
        backend.login("13800138018");
        // The profile is changed before the home screen opens, so the profile it loads already
        // shows status 3, the value that makes this driver certified.
        backend.server.findUser("13800138018").profile.addProperty("liftAuthenticationStatus", 3);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Screens.open(MainActivity.class, new Intent(app, MainActivity.class));
        StubBackend.await(() -> backend.server.hits(TASK_MESSAGE) >= 1);

        Screens.click(main, R.id.mRelAvatar);
        PersonalCenterActivity center = Screens.follow(main, PersonalCenterActivity.class);
        StubBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.click(center, R.id.mTvLoginOut);
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvPositive).performClick();
        Screens.idle();
        Screens.follow(center, LoginActivity.class);

        int polled = backend.server.hits(TASK_MESSAGE);
        // Twenty 1 s looper steps cover timers posted on the main looper; the 20 ms real pause
        // after each lets a request a step fires reach the server.
        for (int second = 0; second < 20; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        Screens.idle();
        assertEquals(polled, backend.server.hits(TASK_MESSAGE));
        // Nothing may be started after the login screen during those 20 s, so
        // getNextStartedActivity must be null.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
