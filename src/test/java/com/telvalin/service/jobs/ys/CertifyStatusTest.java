package com.telvalin.service.jobs.ys;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.CertificationPassActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;

/**
 * S3: a driver whose vehicle the back office rejected (its annual inspection has run out) is sent
 * by the gate to the certification status page, which shows the rejection.
 */
@RunWith(RobolectricTestRunner.class)
public class CertifyStatusTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void gateShowsTheRejectedStatus() throws Exception {
        PeerHomeSteps.driver(backend, "13800138404", 4);
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mLinParentCityWide);
        CertificationPassActivity status = Screens.follow(main, CertificationPassActivity.class);
        StubBackend.await(() -> text(status, R.id.mTvStatus).equals("认证驳回"));
        assertEquals("您的认证资料资料被驳回，请您重新提交认证资料！", text(status, R.id.mTvMessage));
    }
}
