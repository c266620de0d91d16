/*
 * Logs in and opens the personal center from the home avatar, then confirms logout in its dialog.
 * It checks that the session token is emptied, both screens finish and the login screen is
 * started.
 */
package com.telvalin.service.jobs.account;

import android.app.Dialog;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.LoginActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A15: log out: the session is cleared, every screen closes and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void logOut() throws Exception {
        MainActivity main = ServiceSteps.main(backend, "13800138076", null);
        Screens.click(main, R.id.mRelAvatar);
        PersonalCenterActivity center = Screens.follow(main, PersonalCenterActivity.class);
        // the screen's waiting dialog covers it until the user's data has come
        StubBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.click(center, R.id.mTvLoginOut);
        // The latest dialog is now the logout confirmation, shown after the waiting dialog closed;
        // mTvPositive is its confirming button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mTvPositive).performClick();
        Screens.idle();

        // After logout the session holds an empty token, not null.
        assertEquals("", UserSession.getInstance().getToken());
        assertTrue(center.isFinishing());
        assertTrue(main.isFinishing());
        // The login screen is expected to be started by the personal center, not by the home
        // screen, which has finished too.
        Screens.follow(center, LoginActivity.class);
    }
}
