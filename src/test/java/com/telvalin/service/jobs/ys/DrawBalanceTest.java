package com.telvalin.service.jobs.ys;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MyWalletActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.ui.activity.ys.YSBalanceDrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * S18: after a 31.42 yuan trip the driver withdraws (wallet → 车主余额提现): more than the balance is
 * refused by the screen, 20 yuan goes through and leaves 11.42.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawBalanceTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void withdrawsWithinBalance() throws Exception {
        PeerHomeSteps.driver(backend, "13800138818", 3);
        Trips.take(backend, 8);
        PersonalCenterActivity center = Trips.personalCenter();
        Screens.click(center, R.id.mRelAccountBalance);
        MyWalletActivity wallet = Screens.follow(center, MyWalletActivity.class);
        Screens.click(wallet, R.id.mLinYSDrawStatus);
        YSBalanceDrawActivity draw = Screens.follow(wallet, YSBalanceDrawActivity.class);
        // the screen has loaded its rule and rates (its waiting dialog is gone) before the user types
        StubBackend.await(() -> Screens.text(draw, R.id.mTvDayMaxDraw).equals("31.42元") && !ShadowDialog.getLatestDialog().isShowing());

        Screens.type(draw, R.id.mEtMoney, "50");
        Screens.click(draw, R.id.mTvTakeDraw);
        assertEquals("当前最多可提现31.42元", Screens.toast());
        // a lone decimal point is no amount
        Screens.type(draw, R.id.mEtMoney, ".");
        Screens.click(draw, R.id.mTvTakeDraw);
        assertEquals("请输入提现金额", Screens.toast());
        Screens.type(draw, R.id.mEtMoney, "20");
        Screens.click(draw, R.id.mTvTakeDraw);
        StubBackend.await(() -> "提现成功".equals(Screens.toast()));
        assertEquals("11.42元", Screens.text(draw, R.id.mTvDayMaxDraw));
        assertEquals("11.42", backend.server.findUser("13800138818").profile.get("liftAmount").getAsString());
    }
}
