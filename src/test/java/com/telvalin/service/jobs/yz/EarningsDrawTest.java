/*
 * Withdraws one paid rent installment from the wallet's rental row. The count of withdrawable
 * installments is read from the back end before and after. The path runs from the wallet through
 * earnings management to the first shown 提现 button and its confirmation dialog. The count must
 * drop by exactly one.
 */
package com.telvalin.service.jobs.yz;

import android.content.Intent;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MyWalletActivity;
import com.telvalin.service.ui.activity.yz.EarningsManagementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Z21: from the wallet's rental row, withdraw a paid rent installment. */
@RunWith(RobolectricTestRunner.class)
public class EarningsDrawTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void drawInstallment() throws Exception {
        backend.login("13800138014");
        // Read before any screen opens, so the later comparison is made against the starting
        // count.
        int before = withdrawable();
        MyWalletActivity wallet = Screens.open(MyWalletActivity.class, new Intent());
        Screens.click(wallet, R.id.mLinYZDrawStatus);
        EarningsManagementActivity earnings = Screens.follow(wallet, EarningsManagementActivity.class);
        StubBackend.await(() -> {
            Rent.later();
            return earnings.findViewById(R.id.mRecyclerViewPayOrder) != null;
        });
        // the page's fixed height (dp sums) is too short for Robolectric's fonts: give the pager room
        earnings.findViewById(R.id.mViewPagerContract).getLayoutParams().height = 6000;
        // draw is looked up afresh on each check, since it returns null until a 提现 button is
        // shown.
        StubBackend.await(() -> draw(earnings) != null);
        draw(earnings).performClick();
        Screens.idle();
        Rent.dialog(R.id.mTvPositive);
        StubBackend.await(() -> "提现成功".equals(Screens.toast()));
        // For example, two withdrawable installments before must leave one after.
        assertEquals(before - 1, withdrawable());
    }

    /**
     * Reads orderInstallmentBillNumber from the overview's data object.
     */
    private int withdrawable() throws Exception {
        return Rent.call(backend, "/rent/bill/getWithdrawableIncomeOverview", "{}")
                .getAsJsonObject("data").get("orderInstallmentBillNumber").getAsInt();
    }

    /**
     * Lays the screen out again and returns the first shown TextView whose text is exactly 提现, or
     * null while none is shown.
     */
    private static TextView draw(EarningsManagementActivity earnings) {
        Rent.layout(earnings);
        for (TextView view : Rent.Views.all(earnings.getWindow().getDecorView(), TextView.class)) {
            if ("提现".contentEquals(view.getText()) && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
