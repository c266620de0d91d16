/*
 * Drives the feedback screen from the personal center. An empty submit is refused with a toast.
 * Then a title and body are typed, a photo is taken through the camera screen and its result is
 * handed back. Once the upload's success text shows, a second submit closes the screen with a
 * success toast.
 */
package com.telvalin.service.jobs.account;

import android.Manifest;
import android.os.Environment;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.FeedbackActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A12: send feedback with a photo taken through the camera stand-in and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void feedbackWithPhoto() throws Exception {
        PersonalCenterActivity center = ServiceSteps.center(backend, "13800138073", null);
        Screens.click(center, R.id.mRelFeedBack);
        FeedbackActivity feedback = Screens.follow(center, FeedbackActivity.class);
        // Submitting before anything is typed checks that the title is validated first.
        Screens.click(feedback, R.id.mTvSubmit);
        assertEquals("请输入标题", Screens.toast());

        Screens.type(feedback, R.id.mEditTextTitle, "地图定位不准");
        Screens.type(feedback, R.id.mEditTextBody, "首页定位偏了两条街");
        // The expected 41/50 is 50 minus the nine characters typed into the body.
        assertEquals("41/50", Screens.text(feedback, R.id.mTvNumber));
        // Camera permission and mounted external storage are set before the tap, so the photo view
        // can go on to the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.click(feedback, R.id.mAuthPageView);
        CameraActivity camera = Screens.follow(feedback, CameraActivity.class);
        ServiceSteps.result(feedback, camera);
        String uploaded = feedback.getString(R.string.image_update_success);
        // The upload runs asynchronously after the camera result arrives, so the test waits for
        // the success text rather than asserting at once.
        StubBackend.await(() -> Screens.texts(feedback).contains(uploaded));

        Screens.click(feedback, R.id.mTvSubmit);
        StubBackend.await(feedback::isFinishing);
        assertEquals("反馈成功", Screens.toast());
    }
}
