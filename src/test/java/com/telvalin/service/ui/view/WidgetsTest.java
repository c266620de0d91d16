/*
 * Exercises two custom widgets with synthetic input. tap() sends a down and an up at the same
 * point of a SwitchButton, then runs the looper. The switch test taps while enabled, disabled and
 * enabled again, and checks both the checked state and the list of reported changes. The tab test
 * adds two tabs, attaches a listener that logs each event with the tab's position, and selects
 * tabs in a set order.
 */
package com.telvalin.service.ui.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.ui.view.tablayout.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The switch toggles on a tap only while enabled and reports each change; the tab bar selects the
 * first tab it gets and reports each change of tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * The up comes 50 ms after the down at the same point, which reads as a tap rather than a
     * drag; idling runs anything the switch posted.
     */
    private static void tap(SwitchButton button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchTogglesWhileEnabledAndReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchButton button = new SwitchButton(activity);
        activity.setContentView(button);
        // Runs the work posted during attachment before the listener is set, so nothing from setup
        // can land in the list.
        shadowOf(Looper.getMainLooper()).idle();
        List<Boolean> changes = new ArrayList<>();
        button.setOnToggleChanged(changes::add);

        tap(button);
        assertTrue(button.isChecked());
        button.setEnabled(false);
        // While disabled the tap changes nothing and reports nothing, which is why only two
        // changes appear at the end.
        tap(button);
        assertTrue(button.isChecked());
        button.setEnabled(true);
        tap(button);
        assertFalse(button.isChecked());
        // Three taps yield two reports: on (true), the ignored tap, then off (false).
        assertEquals(Arrays.asList(true, false), changes);
    }

    @Test
    public void tabLayoutSelectsAndReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabLayout tabLayout = new TabLayout(activity);
        // The bar selects the first tab added, and this happens before the listener is attached,
        // so that selection is not logged. The log therefore opens with "unselected 0" instead of
        // "selected 0".
        tabLayout.addTab(tabLayout.newTab().setText("同城"));
        tabLayout.addTab(tabLayout.newTab().setText("城际"));
        final List<String> events = new ArrayList<>();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                events.add("selected " + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                events.add("unselected " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                events.add("reselected " + tab.getPosition());
            }
        });

        // Selecting tab 1 logs "unselected 0" then "selected 1". Selecting it again logs only
        // "reselected 1". Going back to 0 logs "unselected 1" then "selected 0".
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();
        assertEquals(Arrays.asList("unselected 0", "selected 1", "reselected 1", "unselected 1", "selected 0"), events);
    }
}
