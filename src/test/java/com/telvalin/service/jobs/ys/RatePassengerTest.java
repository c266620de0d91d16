/*
 * Rates the passenger of an order taken to status 8 on its order screen. Submitting with no star
 * chosen must be refused with a toast. The test then ticks the first two satisfaction tags and
 * taps the rating bar to pick four stars. The saved score and tag records are read back through
 * /lift/queryOrderInfo.
 */
package com.telvalin.service.jobs.ys;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S14: after the trip the driver rates the passenger: four stars and two "satisfied" tags. */
@RunWith(RobolectricTestRunner.class)
public class RatePassengerTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void ratesStarsAndTag() throws Exception {
        Trips.listening(backend, "13800138814");
        Trips.take(backend, 8);
        RouteMessageActivity order = Trips.open();
        StubBackend.await(() -> order.findViewById(R.id.mTvmEvaluate).isShown());
        // nobody has rated the order yet: no star chosen
        assertEquals("0星", PeerHomeSteps.text(order, R.id.mTvScore));
        Screens.click(order, R.id.mTvmEvaluate);
        StubBackend.await(() -> "请为乘客评分".equals(Screens.toast()));

        Screens.click(order, R.id.mLinSatisfaction);
        RecyclerView tags = order.findViewById(R.id.mRecyclerView1);
        // The decor view is laid out on each poll so the tag list gets child rows; more than one
        // child is required because the loop below ticks two tags.
        StubBackend.await(() -> PeerHomeSteps.layout(order.getWindow().getDecorView()) != null && tags.getChildCount() > 1);
        // the tags stand side by side: the first two are on screen and are ticked
        for (int i = 0; i < 2; i++) {
            View tag = tags.getChildAt(i).findViewById(R.id.mCheckBox);
            assertTrue(tag.isShown());
            tag.performClick();
        }
        assertEquals("准时守约", PeerHomeSteps.text(tags.getChildAt(0), R.id.mCheckBox));
        assertEquals("礼貌友善", PeerHomeSteps.text(tags.getChildAt(1), R.id.mCheckBox));
        View stars = order.findViewById(R.id.mRatingBar);
        long t = android.os.SystemClock.uptimeMillis();
        // The tap lands at 70% of the bar's width, 5 pixels down; the star count this yields is
        // what the next assertion checks as 4星.
        float x = stars.getWidth() * 0.7f;
        // A down and an up at the same point 50 ms apart form a tap rather than a drag.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals("4星", PeerHomeSteps.text(order, R.id.mTvScore));
        Screens.click(order, R.id.mTvmEvaluate);
        StubBackend.await(order::isFinishing);

        // Order 1 is read back as the driver through PeerHomeSteps.call, which throws an
        // AssertionError if resultCode is not 200.
        JsonObject saved = PeerHomeSteps.call(backend, "/lift/queryOrderInfo", "{\"orderId\":1}").getAsJsonObject();
        assertEquals(4, saved.getAsJsonObject("orderInfo").get("score").getAsInt());
        JsonArray records = saved.getAsJsonArray("evaluateRecordList");
        // There is one record per ticked tag, and their order must match the tags' order on
        // screen.
        assertEquals(2, records.size());
        assertEquals("准时守约", records.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("礼貌友善", records.get(1).getAsJsonObject().get("content").getAsString());
        Trips.close();
    }
}
