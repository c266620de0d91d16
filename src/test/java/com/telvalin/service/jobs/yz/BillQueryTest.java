/*
 * Queries a settled car's bills by plate and month on sub-tab 6 of the vehicle manager. Through
 * the back end, the test takes a car back and submits an empty settlement bill for the first
 * contract of delivery type 6. It then checks that a query with no conditions is refused. Next it
 * picks the plate and the current month and expects the bill. Finally it picks the same month a
 * year earlier and expects the bill pager to be hidden.
 */
package com.telvalin.service.jobs.yz;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;
import com.telvalin.service.ui.view.tablayout.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Z14: the bills of a settled car by month (vehicle manager, delivery page, sub-tab 6). */
@RunWith(RobolectricTestRunner.class)
public class BillQueryTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void queryByCarAndMonth() throws Exception {
        backend.login("13800138012");
        Rent.takeBack(backend);
        JsonObject contract = Rent.call(backend, "/getVehicleDeliveryContractList", "{\"vehicleDeliveryType\":6}")
                .getAsJsonObject("data").getAsJsonArray("rentContractManagementList").get(0).getAsJsonObject();
        // The contract id is spliced in as the JSON element itself, so a number stays a number in
        // the request.
        Rent.call(backend, "/rent/deliver/submitSettlementBill", "{\"contractId\":" + contract.get("contractId") + ",\"compensationBill\":{},\"totalBill\":{}}");

        VehicleManagerActivity manager = Screens.follow(Rent.task("合约待排车"), VehicleManagerActivity.class);
        StubBackend.await(() -> !Rent.Views.all(manager.getWindow().getDecorView(), TabLayout.class).isEmpty());
        Rent.Views.all(manager.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(6).select();
        Rent.later();
        // Nothing has been chosen yet, so the query must be refused with a toast.
        shown(manager, R.id.mTvQuerySeetlement).performClick();
        Screens.idle();
        assertEquals("请选择查询条件", Screens.toast());
        StubBackend.await(() -> {
            Rent.later();
            // a tap before the settled cars have come says 暂无车牌: tap again, heeding only this tap's toast
            org.robolectric.shadows.ShadowToast.reset();
            shown(manager, R.id.mTvPlateNumber).performClick();
            Screens.idle();
            return !"暂无车牌".equals(Screens.toast());
        });
        Yz.pickOption("浙A3K8M2");
        shown(manager, R.id.mTvAlsoTime).performClick();
        Screens.idle();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding one gives the calendar month: March is 2 there
        // and 3 here. The day is fixed at 1.
        Yz.pickDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1);
        shown(manager, R.id.mTvQuerySeetlement).performClick();
        StubBackend.await(() -> {
            Rent.later();
            Rent.layout(manager);
            return Screens.texts(manager).contains("陈晨");
        });
        // The assertion message carries every text shown, so a failure reports what was on screen.
        assertTrue(Screens.texts(manager).toString(), Screens.texts(manager).contains("浙A3K8M2"));

        // a month without bills takes the earlier month's bill page off the screen
        shown(manager, R.id.mTvAlsoTime).performClick();
        Screens.idle();
        // The same month one year back holds no bill, so the query ends in the 暂无记录 toast.
        Yz.pickDate(now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1, 1);
        shown(manager, R.id.mTvQuerySeetlement).performClick();
        StubBackend.await(() -> "暂无记录".equals(Screens.toast()));
        Rent.layout(manager);
        assertFalse(manager.findViewById(R.id.mViewPagerBillquery).isShown());
    }

    /**
     * The tappable view with this id on the sub-tab shown (pages of other sub-tabs, and the bill
     * pages, use the same ids).
     */
    private static android.view.View shown(VehicleManagerActivity manager, int id) {
        Rent.layout(manager);
        for (android.view.View view : Rent.Views.all(manager.getWindow().getDecorView(), android.view.View.class)) {
            // All three tests are needed: hidden pages share the ids, and an id alone could match
            // a view that takes no taps.
            if (view.getId() == id && view.isShown() && view.hasOnClickListeners()) {
                return view;
            }
        }
        // Failing here rather than returning null turns a missing view into a clear assertion at
        // the lookup.
        throw new AssertionError("no view shown");
    }
}
