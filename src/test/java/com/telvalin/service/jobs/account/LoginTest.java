/*
 * Covers the login screen's terms dialog and the SMS login flow. The test advances the main
 * looper's clock by hand, so the 60-second countdown is checked without waiting in real time. The
 * stub server records each SMS per phone number, which lets the test count sends and read back the
 * code to type.
 */
package com.telvalin.service.jobs.account;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.LoginActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.view.VerificationCodeView;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A2: the terms dialog on the login screen (disagree closes it, agree goes on); A3: log in with a
 * phone number and the SMS code, with the 60-second resend countdown and the wrong-number tip.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138020";

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void disagreeingClosesLogin() {
        LoginActivity login = Screens.open(LoginActivity.class, null);
        terms(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class, null);
        terms(DialogInterface.BUTTON_POSITIVE);
        assertFalse(login.isFinishing());

        // A number the app rejects is typed first, to check the wrong-number tip.
        Screens.type(login, R.id.phone_number, "12800138020");
        Screens.click(login, R.id.register_button_next);
        assertEquals("请输入正确手机号", Screens.toast());

        Screens.type(login, R.id.phone_number, PHONE);
        assertTrue(login.findViewById(R.id.register_button_next).isEnabled());
        Screens.click(login, R.id.register_button_next);
        // Sending is asynchronous, so the test waits until the stub server has recorded exactly
        // one SMS for the number.
        StubBackend.await(() -> backend.server.sms(PHONE).size() == 1);
        assertEquals("+86 " + PHONE, Screens.text(login, R.id.sms_verify_code_page_phone));
        assertEquals(View.VISIBLE, login.findViewById(R.id.countdown_layout).getVisibility());

        // the countdown runs out after 60 s and offers to send the code again
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int left = Integer.parseInt(Screens.text(login, R.id.verify_code_countdown).replace("s", ""));
        // Either 29 or 30 is accepted because, after 30 seconds, the display may or may not yet
        // have ticked past that second.
        assertTrue(left == 29 || left == 30);
        assertEquals(View.GONE, login.findViewById(R.id.resend_layout).getVisibility());
        // Another 31 seconds brings the total to 61, just past the 60-second countdown, so the
        // resend option must now show.
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, login.findViewById(R.id.resend_layout).getVisibility());
        Screens.click(login, R.id.resend_verify_code_button);
        StubBackend.await(() -> backend.server.sms(PHONE).size() == 2);

        List<String> codes = backend.server.sms(PHONE);
        VerificationCodeView codeView = login.findViewById(R.id.sms_verify_code_view);
        // Index 1 is the code from the resend. Each character goes into its own child box of the
        // code view, and filling the last box is expected to log in with no further tap.
        String code = codes.get(1);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) codeView.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        StubBackend.await(login::isFinishing);
        Screens.follow(login, MainActivity.class);
        assertEquals(backend.server.findUser(PHONE).token, UserSession.getInstance().getToken());
        assertEquals(PHONE, UserSession.getInstance().getPhoneNumber());
    }

    /**
     * Presses one button of the latest dialog, the terms dialog shown on opening, then runs
     * pending main-looper work.
     */
    private static void terms(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Screens.idle();
    }
}
