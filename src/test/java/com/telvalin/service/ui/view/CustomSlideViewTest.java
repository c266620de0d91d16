/*
 * Builds a CustomSlideView directly in a bare activity and counts its onUnlocked callbacks in a
 * field. It measures and lays the view out at 1000 by 100 px so that touch x-coordinates map onto
 * a known width. slide() feeds one synthetic drag and lets the main looper run, and the tests
 * compare the count after a 300 px drag and after an 800 px drag.
 */
package com.telvalin.service.ui.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Slide to confirm: letting go short of half the bar springs the handle back; only a slide past it
 * confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSlideViewTest {
    private CustomSlideView slideView;
    /**
     * JUnit makes a new test instance for each test method, so this counter starts at 0 in both
     * tests.
     */
    private int unlocked;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        slideView = new CustomSlideView(activity, Robolectric.buildAttributeSet().build());
        slideView.setmCallBack(new CustomSlideView.SlideCallback() {
            @Override
            public void onSlideStart() {
            }

            @Override
            public void onSlideDistanceChanged(int slideDistance) {
            }

            @Override
            public void onSlideReleased(int slideDistance) {
            }

            @Override
            public void onUnlocked() {
                unlocked++;
            }
        });
        // Fixes the width at 1000 px, so 300 px falls short of the 500 px half-way mark and 800 px
        // passes it.
        slideView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        slideView.layout(0, 0, 1000, 100);
    }

    /** Drags from the handle through the bar, as a finger does. */
    private void slide(int distance) {
        View bar = slideView;
        long t = SystemClock.uptimeMillis();
        // All four events share the down time t, and their event times step by 50 ms. For
        // slide(300) the x values are 10, 160, 310 and 310: down on the handle, two moves, and a
        // release where the last move ended.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + distance / 2, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10 + distance, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10 + distance, 20, 0));
        // One second of looper time lets any spring-back or post-release animation finish before
        // the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void shortSlideDoesNotConfirm() {
        // 300 of 1000 px ends at x = 310, under half the bar.
        slide(300);
        assertEquals(0, unlocked);
    }

    @Test
    public void slideToTheEndConfirmsOnce() {
        // 800 px ends at x = 810, past the half-way mark of 500.
        slide(800);
        assertEquals(1, unlocked);
        // Locked until resetView: a second slide is refused.
        slide(800);
        assertEquals(1, unlocked);
    }
}
