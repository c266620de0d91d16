package com.telvalin.service.jobs.ys;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * S9: the driver sets a time window (an end equal to the start is refused), a destination picked
 * from the suggestions (typed before his recent destinations arrive), the nearer range and two
 * seats, starts listening and is invited by the one waiting order that fits, which the home tab
 * then lists; then he stops.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenOrdersTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void startsListeningWithItsSettingsAndStops() throws Exception {
        PeerHomeSteps.driver(backend, "13800138409", 3);
        PeerHomeSteps.locate(22.5454, 114.0852);
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mTvStartTakeOrders);
        View form = PeerHomeSteps.popup().getContentView();

        // the time popup offers one confirm, on its panel; a tap beside the panel closes it
        PeerHomeSteps.click(form, R.id.mTvStartTime);
        View time = PeerHomeSteps.layout(PeerHomeSteps.popup().getContentView());
        assertTrue(time.findViewById(R.id.mTvConfirm).isShown());
        assertEquals(Collections.singletonList("确认"), PeerHomeSteps.texts(time));
        int y = time.findViewById(R.id.mRelParent2).getTop() / 2;
        long t = SystemClock.uptimeMillis();
        time.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, y, 0));
        time.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 540, y, 0));
        Screens.idle();
        assertFalse(PeerHomeSteps.popup().isShowing());

        PeerHomeSteps.click(form, R.id.mTvStartTime);
        PeerHomeSteps.click(PeerHomeSteps.popup().getContentView(), R.id.mTvConfirm);
        PeerHomeSteps.click(form, R.id.mTvEndTime);
        PeerHomeSteps.click(PeerHomeSteps.popup().getContentView(), R.id.mTvConfirm);
        assertEquals("结束时间必须大于起始时间", Screens.toast());
        PeerHomeSteps.click(form, R.id.mTvEndTime);
        PeerHomeSteps.turn(PeerHomeSteps.popup().getContentView().findViewById(R.id.mDay), 1);
        PeerHomeSteps.click(PeerHomeSteps.popup().getContentView(), R.id.mTvConfirm);
        assertTrue(text(form, R.id.mTvEndTime).startsWith("明天"));

        // the destination is typed before the recent destinations come back (a slow network):
        // their late reply leaves the tips shown
        PopupWindow end;
        synchronized (backend.server) {
            PeerHomeSteps.click(form, R.id.mLinSetEnd);
            end = PeerHomeSteps.popup();
            View tips = end.getContentView();
            ((TextView) tips.findViewById(R.id.mEtEnd)).setText("南山");
            StubBackend.await(() -> PeerHomeSteps.texts(PeerHomeSteps.layout(tips)).contains("南山科技园"));
        }
        StubBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        PeerHomeSteps.clickText(end.getContentView().findViewById(R.id.mRecyclerViewPoi), "南山科技园");
        assertEquals("南山科技园", text(form, R.id.mTvEndAddress));
        PeerHomeSteps.click(form, R.id.mRelCheckRight);
        PeerHomeSteps.click(form, R.id.mRb2);

        PeerHomeSteps.click(form, R.id.mTvStartTakeOrders);
        StubBackend.await(() -> text(main, R.id.mTvStartTakeOrders).equals("听单中·停止听单"));
        // the next task-message query learns of the invitation and the home tab lists it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        RecyclerView pending = main.findViewById(R.id.mRecyclerViewPendingRoute);
        StubBackend.await(() -> main.findViewById(R.id.mLinPendingRoute).isShown() && pending.getAdapter().getItemCount() > 0);
        PeerHomeSteps.layout(main.getWindow().getDecorView());
        assertEquals(1, pending.getChildCount());
        assertTrue(PeerHomeSteps.texts(pending).contains("深圳北站"));

        Screens.click(main, R.id.mTvStartTakeOrders);
        StubBackend.await(() -> text(main, R.id.mTvStartTakeOrders).equals("开始听单"));
        assertEquals(0, PeerHomeSteps.call(backend, "/lift/listOrderInvitations", "{}").getAsJsonArray().size());
    }
}
