package com.telvalin.service.jobs.ys;

import android.os.Environment;
import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.OwnerCertificationVehicleMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;

/**
 * S2: a driver whose licence is in is sent by the gate to the vehicle step. Brand and series come
 * from the two pickers; the plate is checked; the licence front page only counts once OCR has read
 * it, and the OCR stand-in reads nothing, so the step stops at "upload the front page".
 */
@RunWith(RobolectricTestRunner.class)
public class CertifyVehicleTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void pickersAndPlateThenTheFrontPageNeedsOcr() throws Exception {
        PeerHomeSteps.driver(backend, "13800138403", 1);
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mTvStartTakeOrders);
        OwnerCertificationVehicleMessageActivity vehicle = Screens.follow(main, OwnerCertificationVehicleMessageActivity.class);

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
        Screens.type(vehicle, R.id.mEtPlateNumber, "粤B12345");
        Screens.click(vehicle, R.id.mTvSubmit);
        assertEquals("请上传行驶证正页", Screens.toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.click(vehicle, R.id.mAuFront);
        PeerHomeSteps.takePhoto(vehicle);
        assertEquals("行驶证识别失败，请重新拍摄", Screens.toast());
        Screens.click(vehicle, R.id.mTvSubmit);
        assertEquals("请上传行驶证正页", Screens.toast());
        assertEquals(1, backend.server.findUser("13800138403").profile.get("liftAuthenticationStatus").getAsInt());
    }
}
