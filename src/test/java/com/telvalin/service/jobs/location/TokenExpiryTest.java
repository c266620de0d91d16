/*
 * Gives the home screen's request an outdated token and checks the chain that follows. The session
 * token is emptied and TokenErrorActivity starts; the positive button of its alert dialog leads on
 * to LoginActivity. Two logins with the same phone yield two tokens, and the first is put back
 * into the session so that the stub back end refuses it.
 */
package com.telvalin.service.jobs.location;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.LoginActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.TokenErrorActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * L2: the account logged in elsewhere, so the home screen's request gets 401: the token is
 * cleared and the token-expired screen opens; its button leads back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void expiredTokenLeadsBackToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String old = backend.login("13800138016");
        // login returns the token it issued; logging in again issues a newer one, after which the
        // older token is no longer accepted.
        backend.login("13800138016");
        UserSession.getInstance().setToken(old);

        MainActivity main = Screens.open(MainActivity.class, new Intent(app, MainActivity.class));
        // Waits only until some activity is started, so the cleared token can be checked before
        // following it.
        StubBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("", UserSession.getInstance().getToken());

        TokenErrorActivity expired = Screens.follow(main, TokenErrorActivity.class);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the start triggered by the button click be recorded before it is followed.
        Screens.idle();
        Screens.follow(expired, LoginActivity.class);
    }
}
