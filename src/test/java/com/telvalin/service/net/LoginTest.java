/*
 * Tests the SMS-code login through ServiceApiClient against StubBackend. requestCode asks for a
 * code, waits on an Outcome and then reads the newest code the stub server recorded for that
 * phone. login sends the phone and code and waits for the listener. The tests check three cases: a
 * good code stores the server's token and user id in UserSession, a wrong code fails with 401 and
 * creates no user, and a malformed number is refused with no SMS recorded.
 */
package com.telvalin.service.net;

import com.telvalin.service.StubBackend;
import com.telvalin.service.listener.LoginListener;
import com.telvalin.service.listener.SendCodeCallback;
import com.telvalin.service.utils.UserSession;
import com.telvalin.stub.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A3: get an SMS code for a phone number and log in with it (GetVerificationCodeRequest,
 * RegisterOrLoginRequest through ServiceApiClient).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000";

    /**
     * The rule supplies the stub back end; backend.server exposes its SMS log and its users for
     * the assertions.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    private String requestCode(String phone) throws Exception {
        final Outcome<Void> sent = new Outcome<>();
        ServiceApiClient.getInstance().getVerificationCode(phone, 1, new SendCodeCallback() {
            @Override
            public void onSuccess() {
                sent.succeed();
            }

            @Override
            public void onFailure(int code, String message) {
                sent.fail(code, message);
            }
        });
        // await runs the looper until a callback fires; on failure the callback's message becomes
        // the assertion text.
        assertTrue(sent.await().message, sent.success);
        List<String> codes = backend.server.sms(phone);
        // Takes the last recorded code, so an earlier request for the same phone can't supply a
        // stale code.
        return codes.get(codes.size() - 1);
    }

    private Outcome<Void> login(String phone, String code) throws Exception {
        final Outcome<Void> outcome = new Outcome<>();
        ServiceApiClient.getInstance().login(phone, code, "push-registration-id", new LoginListener() {
            @Override
            public void onSuccess() {
                outcome.succeed();
            }

            @Override
            public void onFailure(int code, String message) {
                outcome.fail(code, message);
            }
        });
        return outcome.await();
    }

    @Test
    public void logsInWithTheCodeSent() throws Exception {
        // The token is emptied first, so the later equality with the server's token shows that
        // login itself stored it.
        UserSession.getInstance().setToken("");
        String code = requestCode(PHONE);

        Outcome<Void> outcome = login(PHONE, code);

        assertTrue(outcome.message, outcome.success);
        StubServer.User user = backend.server.findUser(PHONE);
        assertEquals(user.token, UserSession.getInstance().getToken());
        assertEquals(user.id, UserSession.getInstance().getUserId());
    }

    @Test
    public void refusesAWrongCode() throws Exception {
        String code = requestCode(PHONE);
        // Picks a code that always differs from the real one: 000000 unless the sent code is
        // 000000, in which case 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";

        Outcome<Void> outcome = login(PHONE, wrong);

        assertFalse(outcome.success);
        assertEquals(401, outcome.code);
        assertEquals("验证码错误", outcome.message);
        // The refused login leaves the token empty and the server holds no user for the phone.
        assertEquals("", UserSession.getInstance().getToken());
        assertEquals(null, backend.server.findUser(PHONE));
    }

    @Test
    public void refusesAMalformedPhoneNumber() throws Exception {
        final Outcome<Void> sent = new Outcome<>();
        // A seven-digit number; the empty SMS log for it afterwards shows that no code was sent.
        ServiceApiClient.getInstance().getVerificationCode("1380013", 1, new SendCodeCallback() {
            @Override
            public void onSuccess() {
                sent.succeed();
            }

            @Override
            public void onFailure(int code, String message) {
                sent.fail(code, message);
            }
        });

        assertFalse(sent.await().success);
        assertEquals("手机号格式不正确", sent.message);
        assertTrue(backend.server.sms("1380013").isEmpty());
    }
}
