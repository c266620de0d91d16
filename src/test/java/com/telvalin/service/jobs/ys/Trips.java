package com.telvalin.service.jobs.ys;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;
import com.telvalin.service.utils.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the order job tests start from: a certified driver listening for orders (so the seeded
 * passengers' waiting orders invite him; the first, 李晓雯's, has id 1), his order taken that far,
 * the order's detail opened from the home tab, the slider.
 */
final class Trips {
    private static ActivityController<RouteMessageActivity> detail;

    private Trips() {
    }

    /** A certified driver who listens (any time, any place, four seats). */
    static void listening(StubBackend backend, String phone) throws Exception {
        PeerHomeSteps.driver(backend, phone, 3);
        PeerHomeSteps.call(backend, "/lift/updateAcceptanceStatus", "{\"status\":1,\"seatNumber\":4}");
    }

    /** The driver takes order 1, and it moves on (passenger confirms, pays, ...) to {@code status}. */
    static void take(StubBackend backend, int status) throws Exception {
        PeerHomeSteps.call(backend, "/lift/acceptInvitation", "{\"orderId\":1}");
        for (int now = 3; now < status; now++) {
            step(backend, now, now + 1);
        }
    }

    static void step(StubBackend backend, int from, int to) throws Exception {
        PeerHomeSteps.call(backend, "/lift/modifyOrderStatus", "{\"orderId\":1,\"currentStatus\":" + from + ",\"targetStatus\":" + to + "}");
    }

    /** The path called with another user's session token. */
    static void callAs(StubBackend backend, String token, String path, String json) throws Exception {
        String mine = UserSession.getInstance().getToken();
        UserSession.getInstance().setToken(token);
        try {
            PeerHomeSteps.call(backend, path, json);
        } finally {
            UserSession.getInstance().setToken(mine);
        }
    }

    /** Starts the app and taps the first pending order on the home tab; returns its loaded detail. */
    static RouteMessageActivity open() throws Exception {
        MainActivity main = PeerHomeSteps.main();
        RecyclerView pending = main.findViewById(R.id.mRecyclerViewPendingRoute);
        StubBackend.await(() -> PeerHomeSteps.layout(pending).isShown() && pending.getChildCount() > 0);
        pending.getChildAt(0).performClick();
        return follow(main);
    }

    /** Starts the app and opens the personal center from the avatar, once it shows the user. */
    static PersonalCenterActivity personalCenter() throws Exception {
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mRelAvatar);
        PersonalCenterActivity center = Screens.follow(main, PersonalCenterActivity.class);
        StubBackend.await(() -> !PeerHomeSteps.text(center, R.id.mTvName).isEmpty());
        return center;
    }

    /** Opens the detail screen the last click started, with its intent (kept to close it later). */
    static RouteMessageActivity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(RouteMessageActivity.class.getName(), intent.getComponent().getClassName());
        detail = Robolectric.buildActivity(RouteMessageActivity.class, intent).setup();
        RouteMessageActivity order = detail.get();
        StubBackend.await(() -> !PeerHomeSteps.text(order, R.id.mTvName).isEmpty());
        return order;
    }

    /** Closes the detail screen (its status polling stops with it). */
    static void close() {
        detail.pause().stop().destroy();
    }

    /** What the slider asks the user to do; empty while no slider is shown. */
    static String hint(RouteMessageActivity order) {
        return order.findViewById(R.id.mSlideView1).isShown() ? PeerHomeSteps.text(order, R.id.tv_hint) : "";
    }

    /** Drags the slider's handle all the way across and lets the unlock animation end. */
    static void slide(RouteMessageActivity order) {
        View handle = order.findViewById(R.id.mSlideView1).findViewById(R.id.rl_slide);
        long t = android.os.SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1000, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first wheel of a picker. */
    static android.widget.NumberPicker wheel(View view) {
        if (view instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.NumberPicker found = wheel(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The driver's order 1 as the back end now holds it (its status). */
    static int status(StubBackend backend) throws Exception {
        return PeerHomeSteps.call(backend, "/lift/queryOrderStatus", "{\"orderId\":1}").getAsJsonObject().get("status").getAsInt();
    }
}
