package com.telvalin.service.jobs.yz;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.SettlementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Z17: settle the bill of a contract whose car is back, from the task list: the repair and
 * violation fees and a refund to the customer are typed, the settlement dialog confirmed. A refund
 * above the bill is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void settleBill() throws Exception {
        backend.login("13800138012");
        Rent.takeBack(backend);
        SettlementActivity bill = Screens.follow(Rent.task("待结算"), SettlementActivity.class);
        StubBackend.await(() -> {
            Rent.later();
            return bill.findViewById(R.id.mTvUserName) != null && Screens.text(bill, R.id.mTvUserName).equals("陈晨");
        });
        // the return's handover folds, the delivery's stays
        Screens.fold(bill, R.id.mRelTuckUpFour2, R.id.mTvDrivingMileage2, R.id.mTvDrivingMileage);
        Screens.click(bill, R.id.mTvRepairAmount);
        Rent.popupType("800");
        Screens.click(bill, R.id.mTvViolationAmount);
        Rent.popupType("200");
        Screens.click(bill, R.id.mTvRefundCompensateAmount);
        Rent.popupType("99999");
        Screens.click(bill, R.id.mTvBack);
        assertEquals("退赔金额超出了出单金额，出单失败", Screens.toast());
        Screens.click(bill, R.id.mTvRefundCompensateAmount);
        Rent.popupType("40");
        assertEquals("1000.00", Screens.text(bill, R.id.mTvManualSettlementAmount));
        BigDecimal total = new BigDecimal(Screens.text(bill, R.id.mTvTotalBill));
        BigDecimal auto = new BigDecimal(Screens.text(bill, R.id.mTvAutoSettlementAmount));
        assertEquals(0, auto.add(new BigDecimal("960")).compareTo(total));

        Screens.click(bill, R.id.mTvBack);
        // the deposits (3000 + 2000) cover the bill: what is left goes back to the customer
        assertEquals("账单可退还客户", Yz.text(Yz.dialogWith(R.id.mTvPositive).getWindow().getDecorView(), R.id.mTvTitle));
        Yz.clickInDialog(R.id.mTvPositive);
        StubBackend.await(bill::isFinishing);
        assertEquals("出单成功", Screens.toast());
        JsonObject held = Rent.call(backend, "/rent/deliver/getBillInfo",
                "{\"contractId\":" + bill.getIntent().getIntExtra("contractId", 0) + "}").getAsJsonObject("data");
        assertEquals(0, new BigDecimal("800").compareTo(held.getAsJsonObject("compensationBill").get("repairAmount").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("200").compareTo(held.getAsJsonObject("compensationBill").get("violationAmount").getAsBigDecimal()));
        assertEquals(0, total.compareTo(held.getAsJsonObject("totalBill").get("totalAmount").getAsBigDecimal()));
        // the bill query reads the refund as typed
        JsonObject listed = Rent.call(backend, "/rent/deliver/listBills", "{\"status\":3,\"carId\":0,\"confirmMonth\":\"\"}")
                .getAsJsonObject("data").getAsJsonArray("billList").get(0).getAsJsonObject().getAsJsonObject("billBaseInfo");
        assertEquals(0, new BigDecimal("40").compareTo(listed.get("refundCompensateAmount").getAsBigDecimal()));
        assertTrue(!Rent.tasks(backend).contains("待结算"));
    }
}
