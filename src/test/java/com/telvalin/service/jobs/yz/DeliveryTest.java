package com.telvalin.service.jobs.yz;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.SubmitCustomerCheckActivity;
import com.telvalin.service.ui.activity.yz.SubmitInsuranceConfirmationActivity;
import com.telvalin.service.ui.activity.yz.SubmitToStorehouseActivity;
import com.telvalin.service.ui.activity.yz.SubmitVehicleCheckActivity;
import com.telvalin.service.ui.activity.yz.SubmitVehicleDamageActivity;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Z15: deliver a car in five steps, from the task list. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void deliverCar() throws Exception {
        backend.login("13800138010");
        Rent.arrange(backend);
        SubmitToStorehouseActivity store = Screens.follow(Rent.task("待交车"), SubmitToStorehouseActivity.class);
        StubBackend.await(() -> !Screens.text(store, R.id.mTvName).isEmpty());
        Rent.slide(store.findViewById(R.id.mSlideView));

        SubmitVehicleCheckActivity check = Rent.next(store, SubmitVehicleCheckActivity.class);
        StubBackend.await(() -> !Screens.text(check, R.id.mTvVIN).isEmpty());
        Screens.click(check, R.id.mTvNext);
        assertEquals("交接行驶证照片不能为空", Screens.toast());
        Rent.shootAll(check);
        Screens.click(check, R.id.mTvDrivingMileage);
        Rent.popupType("18300");
        Screens.click(check, R.id.mTvNext);

        SubmitVehicleDamageActivity damage = Rent.next(check, SubmitVehicleDamageActivity.class);
        Screens.click(damage, R.id.mTvNext);
        SubmitInsuranceConfirmationActivity insurance = Rent.next(damage, SubmitInsuranceConfirmationActivity.class);
        Screens.click(insurance, R.id.mTvNext);

        SubmitCustomerCheckActivity customer = Rent.next(insurance, SubmitCustomerCheckActivity.class);
        StubBackend.await(() -> !Screens.text(customer, R.id.mTvVIN).isEmpty());
        Screens.click(customer, R.id.mLinSendCode);
        StubBackend.await(() -> !backend.server.sms("13900000002").isEmpty());
        Screens.click(customer, R.id.mTvInputCode);
        Rent.popupType(backend.server.sms("13900000002").get(0));
        // The ID card photo is uploaded only once OCR has read it; the OCR stand-in reads nothing
        // and the screen has no way to type the card in, so the delivery stops here.
        Rent.shoot(customer, customer.findViewById(R.id.mCustomerIdCardPositivePhoto));
        assertEquals("身份证识别失败，请重新拍摄", Screens.toast());
        Screens.click(customer, R.id.mTvSubmit);
        assertEquals("请上传身份证人像照片", Screens.toast());
        JsonObject task = Rent.call(backend, "/getDeliveryTaskAndReports", "{\"taskId\":" + customer.getIntent().getIntExtra("deliveryTaskId", 0) + "}");
        assertEquals(4, task.getAsJsonObject("data").get("status").getAsInt());
    }
}
