/*
 * Checks what happens to a request carrying a token the stub server doesn't know. The test sets
 * such a token, calls queryWallet and waits on an Outcome filled by onWalletError. It then asserts
 * a 401 failure, an emptied token in UserSession and a ground_service_token_error intent among the
 * application's broadcasts.
 */
package com.telvalin.service.net;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.telvalin.service.StubBackend;
import com.telvalin.service.bean.MyWalletInfo;
import com.telvalin.service.callback.WalletInfoListener;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request with a token the server doesn't know gets HTTP 401: RequestWorker clears the token
 * and broadcasts ground_service_token_error.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenErrorTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void anUnknownTokenIsClearedAndBroadcast() throws Exception {
        // A token the stub server never issued, so the wallet request is answered with 401.
        UserSession.getInstance().setToken("expired-token");

        final Outcome<MyWalletInfo> outcome = new Outcome<>();
        ServiceApiClient.getInstance().queryWallet(new WalletInfoListener() {
            @Override
            public void onWalletInfo(MyWalletInfo walletInfo) {
                outcome.succeed(walletInfo);
            }

            @Override
            public void onWalletError(int code, String message) {
                outcome.fail(code, message);
            }
        });
        outcome.await();

        assertFalse(outcome.success);
        assertEquals(401, outcome.code);
        assertEquals("", UserSession.getInstance().getToken());
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        boolean tokenError = false;
        for (Intent intent : sent) {
            // The |= keeps the flag set once any intent matches; the full intent list goes into
            // the failure message for diagnosis.
            tokenError |= "ground_service_token_error".equals(intent.getAction());
        }
        assertTrue("ground_service_token_error not broadcast: " + sent, tokenError);
    }
}
