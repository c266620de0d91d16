/*
 * Sets two balances on an authenticated account's server profile and opens the wallet from the
 * personal center. It checks the formatted amounts and that no card is bound. It also checks that
 * the owner-balance withdrawal is refused for an uncertified owner.
 */
package com.telvalin.service.jobs.account;

import android.view.View;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MyWalletActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A9: the wallet shows the balances the account holds and that no card is bound yet. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String PHONE = "13800138071";

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void balancesWithoutCard() throws Exception {
        PersonalCenterActivity center = ServiceSteps.center(backend, PHONE, "李四");
        // The balances are set after the personal center has loaded but before the wallet opens,
        // so the wallet's own request picks them up.
        JsonObject profile = backend.server.findUser(PHONE).profile;
        profile.addProperty("liftAmount", 12.5);
        profile.addProperty("rentAmount", 100);

        Screens.click(center, R.id.mRelAccountBalance);
        MyWalletActivity wallet = Screens.follow(center, MyWalletActivity.class);
        StubBackend.await(() -> !Screens.text(wallet, R.id.mTvCanExtractAmount).isEmpty());
        // The withdrawable total 112.50 is the lift balance 12.5 plus the owner balance 100, shown
        // with two decimals.
        assertEquals("112.50", Screens.text(wallet, R.id.mTvCanExtractAmount));
        assertEquals("12.50", Screens.text(wallet, R.id.mTvYSBalance));
        assertEquals("100.00", Screens.text(wallet, R.id.mTvYZBalance));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.mTvNotBind).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.mRelBankCard).getVisibility());

        // each withdrawal row holds its text; a tap on the owner balance's opens that withdrawal,
        // which only a certified car owner may make
        assertTrue(wallet.findViewById(R.id.mTvYZDrawStatus).isShown());
        assertEquals("收益提现", Screens.text(wallet, R.id.mTvYZDrawStatus));
        // The tap goes by shown text and climbs to the row that listens for clicks.
        ServiceSteps.clickText(wallet, "车主余额提现");
        assertEquals("请您先去认证车主", Screens.toast());
    }
}
