package com.telvalin.service.jobs.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.ui.activity.main.FaceDetectStatusActivity;
import com.telvalin.service.ui.activity.main.FaceStartActivity;
import com.telvalin.service.ui.activity.main.OfflineFaceLivenessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A6: face liveness. Nothing in the app starts FaceStartActivity, so the test opens it. There is
 * no liveness device: OfflineFaceLivenessActivity returns without a result, FaceDetectStatusActivity
 * shows "活体检测未完成" with a retry, and leaving it sends no finish broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {
    @Test
    public void livenessWithoutDeviceShowsRetry() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceStartActivity start = Screens.open(FaceStartActivity.class, new Intent(app, FaceStartActivity.class));
        Screens.click(start, R.id.start_face_check);
        assertTrue(start.isFinishing());

        FaceDetectStatusActivity status = Screens.follow(start, FaceDetectStatusActivity.class);
        liveness(status);
        assertEquals("认证失败", Screens.text(status, R.id.tv_face_detect_status_title));
        assertEquals("活体检测未完成，请重新检测", Screens.text(status, R.id.tv_face_detect_status_tips));
        assertEquals("重新检测", Screens.text(status, R.id.btn_face_detect_status));

        Screens.click(status, R.id.btn_face_detect_status);
        liveness(status);
        Screens.click(status, R.id.title_back);
        assertTrue(status.isFinishing());
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertTrue(!"ground_service_face_detect_finish_action".equals(sent.getAction()));
        }
    }

    /** Runs the liveness screen the status screen started and hands its result back. */
    private static void liveness(Activity from) {
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        OfflineFaceLivenessActivity liveness = Screens.follow(from, OfflineFaceLivenessActivity.class);
        assertTrue(liveness.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        Screens.idle();
    }
}
