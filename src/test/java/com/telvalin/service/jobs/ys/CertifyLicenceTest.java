package com.telvalin.service.jobs.ys;

import android.app.Dialog;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Scene;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.OwnerCertificationActivity;
import com.telvalin.service.ui.activity.ys.OwnerCertificationVehicleMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * S1: the gate sends a real-name driver without lift certification to the driving-licence step,
 * which shows his ID and name. The licence held before the camera is read and matched to him (one
 * made out to someone else brings up the mismatch dialog), uploaded and submitted; the vehicle
 * step follows.
 */
@RunWith(RobolectricTestRunner.class)
public class CertifyLicenceTest {
    private static final String PHONE = "13800138402";

    @Rule
    public StubBackend backend = new StubBackend();

    @Rule
    public Scene scene = new Scene();

    @Test
    public void licenceReadMatchedAndSubmitted() throws Exception {
        PeerHomeSteps.driver(backend, PHONE, 0);
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mTvStartTakeOrders);
        OwnerCertificationActivity licence = Screens.follow(main, OwnerCertificationActivity.class);
        assertEquals(PeerHomeSteps.ID, text(licence, R.id.mEtId));
        assertEquals("张三", text(licence, R.id.mEtName));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        shoot(licence, "李四");
        Dialog mismatch = ShadowDialog.getLatestDialog();
        assertEquals("驾驶证信息和实名认证信息不匹配", PeerHomeSteps.text(mismatch.getWindow().getDecorView(), R.id.mTvMessage));
        mismatch.findViewById(R.id.mTvNeutral).performClick();
        assertEquals("证件信息未识别", text(licence, R.id.mTvCertificationStatus));

        shoot(licence, "张三");
        StubBackend.await(() -> text(licence, R.id.mTvCertificationStatus).equals("证件信息已识别"));
        Screens.click(licence, R.id.mTvNext);
        StubBackend.await(licence::isFinishing);
        assertEquals(OwnerCertificationVehicleMessageActivity.class.getName(),
                shadowOf(licence).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, backend.server.findUser(PHONE).profile.get("liftAuthenticationStatus").getAsInt());
    }

    /** Holds a C1 licence made out to this name (with the driver's ID number) before the camera. */
    private void shoot(OwnerCertificationActivity licence, String name) throws Exception {
        scene.hold("证号: " + PeerHomeSteps.ID, "姓名: " + name, "性别: 男", "国籍: 中国", "住址: 广东省深圳市福田区",
                "出生日期: 19900101", "初次领证日期: 20120301", "准驾车型: C1", "有效起始日期: 20180301",
                "有效期限: 10年", "至: 20380301");
        Screens.click(licence, R.id.mAuDriverLicensePhoto);
        PeerHomeSteps.takePhoto(licence);
    }
}
