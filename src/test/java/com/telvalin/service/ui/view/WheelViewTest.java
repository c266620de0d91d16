/*
 * Puts a WheelView with ten items, "0" to "9", in an activity and records every index passed to
 * its item-selected listener. It first moves the wheel with setCurrentItem(2) and checks that this
 * reports nothing. It then measures the wheel with an unspecified height to learn one row's
 * height. A synthetic slow drag of three rows upward, followed by two seconds of looper time for
 * the wheel to settle, must report item 5 and nothing else.
 */
package com.telvalin.service.ui.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.telvalin.service.ui.view.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wheel: dragging it up by three rows and letting go selects the item three rows on;
 * setCurrentItem moves it without reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void dragSelectsTheItemItStopsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        activity.setContentView(wheel);
        wheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")));
        List<Integer> selected = new ArrayList<>();
        wheel.setOnItemSelectedListener(selected::add);
        // The listener is already attached here, so the empty list shows that moving the wheel
        // from code does not report.
        wheel.setCurrentItem(2);
        assertTrue(selected.isEmpty());

        // Seven rows are visible, so a row is a seventh of the natural height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // For example, a measured height of 700 px gives 100 px per row, and the drag below would
        // then move 300 px.
        float row = wheel.getMeasuredHeight() / 7f;
        // The starting y is arbitrary; only the offsets from it matter.
        float y = 500;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, y, 0));
        // The moves come a second apart and the up comes 10 ms after the last move at the same y.
        // Upward movement carries the content up, so starting from item 2 three rows brings item 5
        // to the middle: 2 + 3 = 5.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 150, y - 1.5f * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 150, y - 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2010, MotionEvent.ACTION_UP, 150, y - 3 * row, 0));
        // Two seconds of looper time let the wheel finish settling onto a row before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Exactly one report is expected: a duplicate or an intermediate index would fail this
        // comparison.
        assertEquals(Collections.singletonList(5), selected);
    }
}
