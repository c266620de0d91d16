/*
 * Walks a delivery through its five screens: storehouse, vehicle check, damage, insurance and
 * customer check. Each is reached from the one before by Rent.next. The Scene rule sets what the
 * camera sees: an empty hold yields an unreadable ID card, and later holds supply the card and
 * licence words. The customer check also needs the SMS code the stub server records for the
 * customer's phone. At the end, the back end's task for the intent's deliveryTaskId must be at
 * status 5 and hold the licence photo URL the screen shows.
 */
package com.telvalin.service.jobs.yz;

import com.telvalin.service.R;
import com.telvalin.service.Scene;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.SubmitCustomerCheckActivity;
import com.telvalin.service.ui.activity.yz.SubmitInsuranceConfirmationActivity;
import com.telvalin.service.ui.activity.yz.SubmitToStorehouseActivity;
import com.telvalin.service.ui.activity.yz.SubmitVehicleCheckActivity;
import com.telvalin.service.ui.activity.yz.SubmitVehicleDamageActivity;
import com.telvalin.service.ui.view.CustomTakePhotoView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Z15: deliver a car in five steps, from the task list; the customer check reads the customer's
 * ID card and driving licence. A picture of the card that carries no words is not recognised.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Rule
    public Scene scene = new Scene();

    @Test
    public void deliverCar() throws Exception {
        backend.login("13800138010");
        // Rent.arrange puts a car on the contract first, so the 待交车 task exists to open.
        Rent.arrange(backend);
        SubmitToStorehouseActivity store = Screens.follow(Rent.task("待交车"), SubmitToStorehouseActivity.class);
        StubBackend.await(() -> !Screens.text(store, R.id.mTvName).isEmpty());
        Rent.slide(store.findViewById(R.id.mSlideView));

        SubmitVehicleCheckActivity check = Rent.next(store, SubmitVehicleCheckActivity.class);
        StubBackend.await(() -> !Screens.text(check, R.id.mTvVIN).isEmpty());
        Screens.fold(check, R.id.mRelTuckUpFirst, R.id.mTvVIN, R.id.mTvDrivingMileage);
        Rent.shootAll(check);
        Screens.click(check, R.id.mTvDrivingMileage);
        Rent.popupType("18300");
        Screens.click(check, R.id.mTvNext);

        SubmitVehicleDamageActivity damage = Rent.next(check, SubmitVehicleDamageActivity.class);
        Screens.fold(damage, R.id.mRelTuckUpFirst, R.id.mTvVIN, R.id.mTvNext);
        Screens.click(damage, R.id.mTvNext);
        SubmitInsuranceConfirmationActivity insurance = Rent.next(damage, SubmitInsuranceConfirmationActivity.class);
        Screens.fold(insurance, R.id.mRelTuckUpFirst, R.id.mTvVIN, R.id.mTvNext);
        Screens.click(insurance, R.id.mTvNext);

        SubmitCustomerCheckActivity customer = Rent.next(insurance, SubmitCustomerCheckActivity.class);
        StubBackend.await(() -> !Screens.text(customer, R.id.mTvVIN).isEmpty());
        Screens.fold(customer, R.id.mRelTuckUpFirst, R.id.mTvVIN, R.id.mLinSendCode);
        Screens.click(customer, R.id.mLinSendCode);
        // The code is read from the stub server's SMS record for this phone, so it must have
        // arrived before it is typed into the popup.
        StubBackend.await(() -> !backend.server.sms("13900000002").isEmpty());
        Screens.click(customer, R.id.mTvInputCode);
        Rent.popupType(backend.server.sms("13900000002").get(0));
        // With no words held, the next ID card shot must be rejected with the recognition-failed
        // toast.
        scene.hold();
        Rent.shoot(customer, customer.findViewById(R.id.mCustomerIdCardPositivePhoto));
        assertEquals("身份证识别失败，请重新拍摄", Screens.toast());
        // 李娜, the customer of the contract, shows her ID card, then herself with the car and her licence
        scene.hold("姓名: 李娜", "性别: 女", "公民身份号码: 330108199207084525");
        Rent.shoot(customer, customer.findViewById(R.id.mCustomerIdCardPositivePhoto));
        // The card shot counts as taken once the photo view holds a non-empty URL; the licence
        // words are set only after that.
        StubBackend.await(() -> !customer.<CustomTakePhotoView>findViewById(R.id.mCustomerIdCardPositivePhoto).getImageUrl().isEmpty());
        scene.hold("证号: 330108199207084525", "姓名: 李娜", "准驾车型: C1");
        Rent.shootAll(customer);
        Screens.click(customer, R.id.mTvSubmit);
        StubBackend.await(customer::isFinishing);
        assertEquals("提交成功", Screens.toast());
        // The task id comes from the intent that opened the customer check.
        JsonObject task = Rent.call(backend, "/getDeliveryTaskAndReports", "{\"taskId\":" + customer.getIntent().getIntExtra("deliveryTaskId", 0) + "}");
        assertEquals(5, task.getAsJsonObject("data").get("status").getAsInt());
        // The licence URL the back end stored must equal the one the photo view shows.
        assertEquals(customer.<CustomTakePhotoView>findViewById(R.id.mCustomerDrivingLicensePhoto).getImageUrl(),
                task.getAsJsonObject("data").getAsJsonObject("userInfo").get("customerDrivingLicensePhoto").getAsString());
        // A delivered task no longer appears among the back end's tasks.
        assertTrue(!Rent.tasks(backend).contains("待交车"));
    }
}
