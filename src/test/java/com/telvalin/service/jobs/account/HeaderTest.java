/*
 * Checks the home header for a fresh, unauthenticated account and walks the first-run guide
 * through all five steps. It then changes the account's profile on the stub server and restarts
 * the same activity through its controller, so the header is fetched again. Keeping the
 * controller, not only the activity, is what lets the test drive the stop and restart lifecycle.
 */
package com.telvalin.service.jobs.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A4: the home header from /getUserInfo (name, avatar, real-name and owner badges, shared
 * kilometres), fetched again on every start; the five-step first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderTest {
    private static final String PHONE = "13800138030";

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void headerAndGuide() throws Exception {
        backend.login(PHONE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // The header fills in only after the asynchronous user-info request returns, so the test
        // waits for a non-empty name before asserting.
        StubBackend.await(() -> !Screens.text(main, R.id.mTvName).isEmpty());
        assertEquals("138****8030", Screens.text(main, R.id.mTvName));
        assertEquals("已安全共享0.0公里", Screens.text(main, R.id.mTvLiftMileages));
        assertEquals(R.mipmap.home_unreal_name_icon, image(main, R.id.mIvRealName));
        assertEquals(R.mipmap.uncertified_icon, image(main, R.id.mIvCertifiedStatus));

        // the guide: each tap shows the next step, the fifth closes it for good
        int[] steps = {R.id.mRelmGuide1, R.id.mRelmGuide2, R.id.mRelmGuide3, R.id.mRelmGuide4, R.id.mRelmGuide5};
        for (int step : steps) {
            assertEquals(View.VISIBLE, main.findViewById(step).getVisibility());
            Screens.click(main, step);
            // Idling 100 ms after each tap lets work posted to the main looper run before the next
            // step's visibility is checked.
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, main.findViewById(R.id.mRelGuideView).getVisibility());
        assertFalse(UserSession.getInstance().isGuideMode());

        // the account was authenticated and given an avatar meanwhile: the next start shows it
        JsonObject profile = backend.server.findUser(PHONE).profile;
        profile.addProperty("authenticationStatus", 2);
        profile.addProperty("userName", "王小明");
        profile.addProperty("headPortrait", backend.server.url() + "/avatar.jpg");
        // Runs the lifecycle from pause through restart to resume; the new profile reaches the
        // screen only if the start fetches it again.
        controller.pause().stop().restart().start().resume();
        StubBackend.await(() -> Screens.text(main, R.id.mTvName).equals("王小明"));
        assertEquals(R.mipmap.real_name_icon, image(main, R.id.mIvRealName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mImAvatar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mTvAvatar).getVisibility());
    }

    /**
     * Returns the resource id the view's drawable was created from, so badges can be compared with
     * mipmap ids; the view must be an ImageView holding a drawable.
     */
    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
