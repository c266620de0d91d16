package com.telvalin.service.jobs.ys;

import android.app.Dialog;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.telvalin.service.R;
import com.telvalin.service.Scene;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.CertificationPassActivity;
import com.telvalin.service.ui.activity.ys.OwnerCertificationVehicleMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Calendar;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;

/**
 * S2 and S3: a driver whose licence is in is sent by the gate to the vehicle step. Brand and series
 * come from the two pickers; the plate is checked; the licence's front and back pages held before
 * the camera fill in the vehicle's particulars and seats; the vehicle page and the vehicle's photo
 * are uploaded; the inspection date and colour are picked; the vehicle is submitted and the
 * certification status page shows it passed.
 */
@RunWith(RobolectricTestRunner.class)
public class CertifyVehicleTest {
    private static final String PHONE = "13800138403";

    @Rule
    public StubBackend backend = new StubBackend();

    @Rule
    public Scene scene = new Scene();

    @Test
    public void vehicleReadAndSubmitted() throws Exception {
        OwnerCertificationVehicleMessageActivity vehicle = vehicleStep(PHONE);

        Screens.click(vehicle, R.id.mLinVehicleName);
        View brands = PeerHomeSteps.popup().getContentView();
        StubBackend.await(() -> PeerHomeSteps.texts(PeerHomeSteps.layout(brands)).contains("大众"));
        PeerHomeSteps.clickText(brands, "大众");
        View series = PeerHomeSteps.popup().getContentView();
        StubBackend.await(() -> PeerHomeSteps.texts(PeerHomeSteps.layout(series)).contains("2021款 1.5L 自动舒适版"));
        PeerHomeSteps.clickText(series, "2021款 1.5L 自动舒适版");
        PeerHomeSteps.click(series, R.id.mTvConfirm);
        assertEquals("大众2021款 1.5L 自动舒适版", text(vehicle, R.id.mEtVehicleName));

        Screens.type(vehicle, R.id.mEtPlateNumber, "粤B12");
        Screens.click(vehicle, R.id.mTvSubmit);
        assertEquals("车牌号格式不正确", Screens.toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        scene.hold("号牌号码: 粤B12345", "车辆类型: 小型轿车", "所有人: 张三", "住址: 广东省深圳市福田区", "使用性质: 非营运",
                "品牌型号: 大众汽车牌SVW71512", "车辆识别代号: LSVAB123456789012", "发动机号码: DMB123456",
                "注册日期: 20210315", "发证日期: 20210316");
        shoot(vehicle, R.id.mAuFront, "识别成功");
        assertEquals("粤B12345", text(vehicle, R.id.mEtPlateNumber));
        assertEquals("大众汽车牌SVW71512", text(vehicle, R.id.mEtBrandModel));
        assertEquals("2021-03-15", text(vehicle, R.id.mEtRegistrationDate));
        assertEquals("2021-03-16", text(vehicle, R.id.mEtIssueDate));
        shoot(vehicle, R.id.mAuVehicle, "上传成功");
        scene.hold("核定载人数: 5人");
        shoot(vehicle, R.id.mAuBack, "识别成功");
        assertEquals("5", text(vehicle, R.id.mEtPersoalNum));
        assertEquals("证件信息已识别", text(vehicle, R.id.mTvCertificationStatus));
        shoot(vehicle, R.id.mAuVehicleMessage, "上传成功");

        Screens.click(vehicle, R.id.mLinAnnualInspectExpirationDate);
        Dialog date = ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        Trips.wheel(date.getWindow().getDecorView()).setValue(year);
        date.findViewById(R.id.tv_time_finish).performClick();
        assertEquals(year + "", text(vehicle, R.id.mEtAnnualInspectExpirationDate).substring(0, 4));
        Screens.click(vehicle, R.id.mLinVehicleColor);
        PeerHomeSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("白色", text(vehicle, R.id.mEtVehicleColor));

        Screens.click(vehicle, R.id.mTvSubmit);
        StubBackend.await(vehicle::isFinishing);
        CertificationPassActivity status = Screens.follow(vehicle, CertificationPassActivity.class);
        StubBackend.await(() -> text(status, R.id.mTvStatus).equals("审核通过"));
        assertEquals(3, backend.server.findUser(PHONE).profile.get("liftAuthenticationStatus").getAsInt());
    }

    /**
     * The brand picker's letter bar touched before the brands have come, then the picker closed:
     * the letter is ignored, and the letter bubble's window goes with the picker.
     */
    @Test
    public void brandPickerTouchedEarlyAndClosed() throws Exception {
        OwnerCertificationVehicleMessageActivity vehicle = vehicleStep("13800138413");
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;

        View brands;
        synchronized (backend.server) {
            Screens.click(vehicle, R.id.mLinVehicleName);
            brands = PeerHomeSteps.popup().getContentView();
            View bar = PeerHomeSteps.layout(brands).findViewById(R.id.mMyLetterListView);
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() / 3f, 0));
        }
        StubBackend.await(() -> PeerHomeSteps.texts(PeerHomeSteps.layout(brands)).contains("大众"));
        PeerHomeSteps.click(brands, R.id.title_back);
        assertEquals(windows, WindowManagerGlobal.getInstance().getViewRootNames().length);
    }

    /** The driver's start of taking orders leads to the vehicle step. */
    private OwnerCertificationVehicleMessageActivity vehicleStep(String phone) throws Exception {
        PeerHomeSteps.driver(backend, phone, 1);
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mTvStartTakeOrders);
        return Screens.follow(main, OwnerCertificationVehicleMessageActivity.class);
    }

    /** Takes the photo of a slot and waits until the slot says it was read (or uploaded). */
    private static void shoot(OwnerCertificationVehicleMessageActivity vehicle, int slot, String done) throws Exception {
        Screens.click(vehicle, slot);
        PeerHomeSteps.takePhoto(vehicle);
        View page = vehicle.findViewById(slot);
        StubBackend.await(() -> PeerHomeSteps.text(page, R.id.authentication_text).equals(done));
    }
}
