/*
 * Drives the app's launch path under Robolectric by stepping the main looper's clock instead of
 * waiting in real time. launch() grants the permissions, builds StartActivity, checks that nothing
 * starts before the splash ends and that the activity finishes right after, and hands back the
 * Intent it fired. The two tests differ only in whether the stub backend was logged in first. The
 * logged-in test then builds MainActivity from that Intent and taps through its tabs, using
 * shown() to check that exactly one fragment is visible after each tap.
 */
package com.telvalin.service.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.LoginActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.StartActivity;
import com.telvalin.service.ui.fragment.yg.YGFragment;
import com.telvalin.service.ui.fragment.ys.YSPeerFragment;
import com.telvalin.service.ui.fragment.yz.YZShopsFragment;
import com.telvalin.service.ui.view.tablayout.TabLayout;
import com.telvalin.service.utils.PermissionRequester;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1: the start. With its permissions granted, StartActivity waits out the 3-second splash and
 * opens LoginActivity, or MainActivity when logged in; MainActivity's three tabs show
 * YSPeerFragment (first), YGFragment and YZShopsFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A JUnit rule field, so each test gets its own backend, prepared before the test body runs.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches StartActivity with its permissions granted; returns what it opens after the splash. */
    private Intent launch() {
        // The grant comes before setup(), which runs the activity's create, start and resume
        // steps, so the permissions are already held when StartActivity first checks them.
        shadowOf(app).grantPermissions(PermissionRequester.permissions);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Stepping to 2900 ms and asserting with peek, which leaves the queue untouched, shows the
        // next screen isn't opened early. The further 100 ms brings the clock to exactly 3000 ms,
        // and getNextStartedActivity then takes that Intent off the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(start.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loggedOutOpensLogin() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void loggedInOpensMainWithItsThreeTabs() throws Exception {
        backend.login("13800138001");
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured Intent gives MainActivity whatever extras StartActivity put
        // in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(main) instanceof YSPeerFragment);
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        // Indices are zero-based, so 1 and 2 are the second and third tabs.
        tap(tabs.getTabAt(1));
        assertTrue(shown(main) instanceof YGFragment);
        tap(tabs.getTabAt(2));
        assertTrue(shown(main) instanceof YZShopsFragment);
    }

    private static void tap(TabLayout.Tab tab) {
        ((View) tab.getCustomView().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one fragment shown in MainActivity's frame. */
    private static Fragment shown(MainActivity main) {
        // Stays null if no fragment is visible, which makes the caller's instanceof check fail; a
        // second visible fragment fails the assertion inside the loop.
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("two fragments shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
