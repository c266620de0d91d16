/*
 * Opens the personal center twice from the same home screen. The first time the account lacks
 * real-name authentication, so the gated entries show a toast. It is then marked authenticated on
 * the stub server, and the same entries start their screens. Started intents are only inspected;
 * their activities are never run.
 */
package com.telvalin.service.jobs.account;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.AuthenticationActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.MyWalletActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.ui.activity.yz.ContractManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A7: the personal center from the home avatar. Balance, bank card and contracts need real-name
 * authentication (else a toast and the authentication screen), my orders needs a certified owner.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private static final String PHONE = "13800138060";

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void menuGatedOnAuthentication() throws Exception {
        backend.login(PHONE);
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        PersonalCenterActivity center = center(main);
        assertEquals("138****8060", Screens.text(center, R.id.mTvName));
        Screens.click(center, R.id.mRelAccountBalance);
        assertEquals("请先实名认证", Screens.toast());
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // latest tap started.
        assertEquals(AuthenticationActivity.class.getName(), started(center).getComponent().getClassName());
        Screens.click(center, R.id.mRelYSOrder);
        assertEquals("请您先去认证车主", Screens.toast());
        // The owner gate shows its toast without starting any screen, so the queue is empty once
        // the authentication intent above has been taken.
        assertNull(shadowOf(center).getNextStartedActivity());

        JsonObject profile = backend.server.findUser(PHONE).profile;
        profile.addProperty("authenticationStatus", 2);
        profile.addProperty("userName", "王小明");
        // A second tap on the avatar opens a new personal center, which fetches the changed
        // profile.
        center = center(main);
        assertEquals("王小明", Screens.text(center, R.id.mTvName));
        Screens.click(center, R.id.mRelBankCard);
        Intent wallet = started(center);
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the 0 the wallet intent is expected
        // to carry.
        assertEquals(0, wallet.getIntExtra("liftAuthenticationStatus", -1));
        Screens.click(center, R.id.mRelYZContract);
        assertEquals(ContractManagerActivity.class.getName(), started(center).getComponent().getClassName());
    }

    /** Taps the home avatar and waits for the personal center's profile. */
    private static PersonalCenterActivity center(MainActivity main) throws Exception {
        Screens.click(main, R.id.mRelAvatar);
        PersonalCenterActivity center = Screens.follow(main, PersonalCenterActivity.class);
        // The card-id field is waited on as the sign that the profile request has returned and
        // filled the screen.
        StubBackend.await(() -> !Screens.text(center, R.id.mTvCardId).isEmpty());
        return center;
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
