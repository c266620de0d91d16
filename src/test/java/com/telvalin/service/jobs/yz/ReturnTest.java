package com.telvalin.service.jobs.yz;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.AlsoCustomerCheckActivity;
import com.telvalin.service.ui.activity.yz.AlsoToStorehouseActivity;
import com.telvalin.service.ui.activity.yz.AlsoVehicleCheckActivity;
import com.telvalin.service.ui.activity.yz.AlsoVehicleDamageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Z16: take a car back in four steps, from the task list. */
@RunWith(RobolectricTestRunner.class)
public class ReturnTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void takeCarBack() throws Exception {
        backend.login("13800138011");
        Rent.approveReturn(backend);
        AlsoToStorehouseActivity store = Screens.follow(Rent.task("待收车"), AlsoToStorehouseActivity.class);
        StubBackend.await(() -> !Screens.text(store, R.id.mTvName).isEmpty());
        Rent.slide(store.findViewById(R.id.mSlideView));

        AlsoVehicleCheckActivity check = Rent.next(store, AlsoVehicleCheckActivity.class);
        StubBackend.await(() -> !Screens.text(check, R.id.mTvVIN).isEmpty());
        Rent.shootAll(check);
        Screens.click(check, R.id.mTvDrivingMileage);
        Rent.popupType("100");
        Screens.click(check, R.id.mTvNext);
        StubBackend.await(() -> "收车里程不能小于交车里程".equals(Screens.toast()));
        Screens.click(check, R.id.mTvDrivingMileage);
        Rent.popupType("21500");
        Screens.click(check, R.id.mTvNext);

        AlsoVehicleDamageActivity damage = Rent.next(check, AlsoVehicleDamageActivity.class);
        Screens.click(damage, R.id.mTvNext);
        AlsoCustomerCheckActivity customer = Rent.next(damage, AlsoCustomerCheckActivity.class);
        StubBackend.await(() -> !Screens.text(customer, R.id.mTvVIN).isEmpty());
        Screens.click(customer, R.id.mLinSendCode);
        StubBackend.await(() -> !backend.server.sms("13900000003").isEmpty());
        Screens.click(customer, R.id.mTvInputCode);
        Rent.popupType(backend.server.sms("13900000003").get(0));
        // As in the delivery: the ID card is uploaded only once OCR has read it, and the OCR
        // stand-in reads nothing, so the return stops at the customer's confirmation.
        Rent.shoot(customer, customer.findViewById(R.id.mCustomerIdCardPositivePhoto));
        assertEquals("身份证识别失败，请重新拍摄", Screens.toast());
        Screens.click(customer, R.id.mTvSubmit);
        assertEquals("请上传身份证人像照片", Screens.toast());
        JsonObject task = Rent.call(backend, "/getReturnTaskAndReport", "{\"taskId\":" + customer.getIntent().getIntExtra("returnTaskId", 0) + "}");
        assertEquals(3, task.getAsJsonObject("data").get("status").getAsInt());
    }
}
