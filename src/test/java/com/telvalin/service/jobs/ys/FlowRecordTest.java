/*
 * Checks the driver's money flow month by month. A trip taken through Trips.take and a 20 yuan
 * withdrawal posted straight to /lift/liftApplyDraw give this month one income of 31.42 and one
 * payout of 20.00. The flow screen is reached from the withdrawal screen's link. Turning the date
 * wheel back one year then shows no income for the month picked.
 */
package com.telvalin.service.jobs.ys;

import android.app.Dialog;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.YSBalanceDrawActivity;
import com.telvalin.service.ui.activity.ys.YSFlowRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S19: the money flow of this month (a fare in, a withdrawal out), then of a month picked a year back. */
@RunWith(RobolectricTestRunner.class)
public class FlowRecordTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsMonthTotalsAndRecords() throws Exception {
        PeerHomeSteps.driver(backend, "13800138819", 3);
        Trips.take(backend, 8);
        // The withdrawal is posted directly to the back end, not through the screen, so the flow
        // page holds exactly one payout next to the fare.
        PeerHomeSteps.call(backend, "/lift/liftApplyDraw", "{\"amount\":20}");
        YSBalanceDrawActivity draw = Screens.open(YSBalanceDrawActivity.class, null);
        Screens.click(draw, R.id.mTvToFlowRecord);
        YSFlowRecordActivity flow = Screens.follow(draw, YSFlowRecordActivity.class);
        // The totals arrive from the back end after the screen opens, so the income count is
        // awaited before the other totals are read.
        StubBackend.await(() -> Screens.text(flow, R.id.mTvIncomeCount).equals("共1笔"));
        assertEquals("31.42", Screens.text(flow, R.id.mTvIncomeAmount));
        assertEquals("20.00", Screens.text(flow, R.id.mTvPayAmount));
        assertEquals("共1笔", Screens.text(flow, R.id.mTvPayCount));
        // Lays out the window so the list binds its rows; more than one text shows that records
        // are listed.
        PeerHomeSteps.layout(flow.getWindow().getDecorView());
        List<String> rows = PeerHomeSteps.texts(flow.findViewById(R.id.mRecyclerView));
        assertTrue(rows.toString(), rows.size() > 1);

        Screens.click(flow, R.id.mLinDate);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picked year is the current year minus one, with only the year wheel turned; after
        // confirming, the income count is awaited until it drops to 共0笔 and the amount to 0.00.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        Trips.wheel(picker.getWindow().getDecorView()).setValue(year);
        picker.findViewById(R.id.tv_time_finish).performClick();
        StubBackend.await(() -> Screens.text(flow, R.id.mTvIncomeCount).equals("共0笔"));
        assertTrue(Screens.text(flow, R.id.mTvDate).startsWith(year + "年"));
        assertEquals("0.00", Screens.text(flow, R.id.mTvIncomeAmount));
    }
}
