package com.telvalin.service.jobs.im;

import android.content.Intent;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * I3: after the app login the home screen logs in to IM with the account the user info brings,
 * and logs in again when the IM service reports the login lost (kicked out).
 */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void homeScreenLogsInToImAndAgainWhenKickedOut() throws Exception {
        backend.login("13800138014");
        String account = "user_" + UserSession.getInstance().getUserId();
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        StubBackend.await(() -> !Screens.text(main, R.id.mTvLiftMileages).isEmpty());
        // the first try found no account yet; the next one, 3 s later, logs in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(account, UserSession.getInstance().getString("imAccount"));

        UserSession.getInstance().put("imAccount", "");
        NIMClient.getService(AuthServiceObserver.class).reportOnlineStatus(StatusCode.KICKOUT);
        assertEquals(account, UserSession.getInstance().getString("imAccount"));
    }
}
