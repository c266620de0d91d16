package com.telvalin.service.jobs.yz;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Scene;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Z16: take a car back in four steps, from the task list; the customer check reads the customer's
 * ID card. A mileage below the delivery's is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Rule
    public Scene scene = new Scene();

    @Test
    public void takeCarBack() throws Exception {
        backend.login("13800138011");
        Rent.approveReturn(backend);
        AlsoToStorehouseActivity store = Screens.follow(Rent.task("待收车"), AlsoToStorehouseActivity.class);
        StubBackend.await(() -> !Screens.text(store, R.id.mTvName).isEmpty());
        // the day the customer said he would bring the car back: tomorrow
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), Screens.text(store, R.id.mTvExpectedUseCarTime));
        Rent.slide(store.findViewById(R.id.mSlideView));

        AlsoVehicleCheckActivity check = Rent.next(store, AlsoVehicleCheckActivity.class);
        StubBackend.await(() -> !Screens.text(check, R.id.mTvVIN).isEmpty());
        Rent.shootAll(check);
        // the delivery's record of the car's papers folds, the return's own check stays
        Screens.fold(check, R.id.mRelTuckUp1, R.id.mTvDrivingMileage2, R.id.mTvDrivingMileage);
        Screens.click(check, R.id.mTvDrivingMileage);
        Rent.popupType("100");
        Screens.click(check, R.id.mTvNext);
        StubBackend.await(() -> "收车里程不能小于交车里程".equals(Screens.toast()));
        Screens.click(check, R.id.mTvDrivingMileage);
        Rent.popupType("21500");
        Screens.click(check, R.id.mTvNext);

        AlsoVehicleDamageActivity damage = Rent.next(check, AlsoVehicleDamageActivity.class);
        Screens.fold(damage, R.id.mRelTuckUpFirst, R.id.mTvVIN, R.id.mTvNext);
        Screens.click(damage, R.id.mTvNext);
        AlsoCustomerCheckActivity customer = Rent.next(damage, AlsoCustomerCheckActivity.class);
        StubBackend.await(() -> !Screens.text(customer, R.id.mTvVIN).isEmpty());
        Screens.fold(customer, R.id.mRelTuckUpFirst, R.id.mTvVIN, R.id.mLinSendCode);
        Screens.click(customer, R.id.mLinSendCode);
        StubBackend.await(() -> !backend.server.sms("13900000003").isEmpty());
        Screens.click(customer, R.id.mTvInputCode);
        Rent.popupType(backend.server.sms("13900000003").get(0));
        // 陈晨, the customer of the contract, shows his ID card, then himself with it
        scene.hold("姓名: 陈晨", "性别: 男", "公民身份号码: 320102198811236017");
        Rent.shootAll(customer);
        Screens.click(customer, R.id.mTvSubmit);
        StubBackend.await(customer::isFinishing);
        assertEquals("提交成功", Screens.toast());
        JsonObject task = Rent.call(backend, "/getReturnTaskAndReport", "{\"taskId\":" + customer.getIntent().getIntExtra("returnTaskId", 0) + "}");
        assertEquals(4, task.getAsJsonObject("data").get("status").getAsInt());
        // the ID photos the check took, as the report now lists them
        JsonObject user = task.getAsJsonObject("data").getAsJsonObject("rentUser");
        assertTrue(user.get("customerIdCardPositivePhoto").getAsString().contains("/files/"));
        assertTrue(user.get("customerIdCardHandheldPhoto").getAsString().contains("/files/"));
        assertTrue(!Rent.tasks(backend).contains("待收车"));
        assertTrue(Rent.tasks(backend).contains("待结算"));
    }
}
