package com.telvalin.service.jobs.ys;

import android.os.Environment;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.OwnerCertificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * S1: the gate sends a real-name driver without lift certification to the driving-licence step,
 * which shows his ID and name. The licence photo only counts once OCR has read it and matched it
 * to him; the OCR stand-in reads nothing and the screen has no typed path, so it stops here.
 */
@RunWith(RobolectricTestRunner.class)
public class CertifyLicenceTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void gateOpensLicenceStepWhichNeedsARecognisedPhoto() throws Exception {
        PeerHomeSteps.driver(backend, "13800138402", 0);
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mTvStartTakeOrders);
        OwnerCertificationActivity licence = Screens.follow(main, OwnerCertificationActivity.class);
        assertEquals(PeerHomeSteps.ID, text(licence, R.id.mEtId));
        assertEquals("张三", text(licence, R.id.mEtName));

        Screens.click(licence, R.id.mTvNext);
        assertEquals("驾驶证照片不能为空", Screens.toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.click(licence, R.id.mAuDriverLicensePhoto);
        PeerHomeSteps.takePhoto(licence);
        assertEquals("驾驶证识别失败", Screens.toast());
        assertEquals("证件信息未识别", text(licence, R.id.mTvCertificationStatus));
        assertFalse(backend.server.findUser("13800138402").profile.has("liftAuthenticationStatus"));
    }
}
