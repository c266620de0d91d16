package com.telvalin.service.jobs.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Scene;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.AuthenticationActivity;
import com.telvalin.service.ui.activity.main.FaceDetectStatusActivity;
import com.telvalin.service.ui.activity.main.FaceStartActivity;
import com.telvalin.service.ui.activity.main.OfflineFaceLivenessActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A6: face check. Nothing in the app starts FaceStartActivity, so the test opens it once the ID
 * card has been read on the authentication screen. With no one before the camera the liveness
 * check times out; with a picture before it the check passes, the face service verifies the face
 * against the name and ID number, and leaving the success screen makes the authentication screen
 * submit.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {
    private static final String PHONE = "13800138041";

    @Rule
    public StubBackend backend = new StubBackend();

    @Rule
    public Scene scene = new Scene();

    @Test
    public void faceVerifiedThenAuthenticationSubmitted() throws Exception {
        backend.login(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuthenticationActivity auth = Screens.open(AuthenticationActivity.class, new Intent(app, AuthenticationActivity.class));
        AuthTest.readIdCard(auth, scene);

        System.clearProperty(CameraActivity.SCENE_PROPERTY);
        FaceStartActivity start = Screens.open(FaceStartActivity.class, new Intent(app, FaceStartActivity.class));
        Screens.click(start, R.id.start_face_check);
        FaceDetectStatusActivity status = Screens.follow(start, FaceDetectStatusActivity.class);
        liveness(status);
        assertEquals("认证失败", Screens.text(status, R.id.tv_face_detect_status_title));
        assertEquals("检测超时，请在规定时间内完成动作", Screens.text(status, R.id.tv_face_detect_status_tips));

        scene.hold();
        Screens.click(status, R.id.btn_face_detect_status);
        liveness(status);
        StubBackend.await(() -> Screens.text(status, R.id.tv_face_detect_status_title).equals("认证成功"));
        Screens.click(status, R.id.btn_face_detect_status);
        StubBackend.await(auth::isFinishing);
        JsonObject profile = backend.server.findUser(PHONE).profile;
        assertEquals(2, profile.get("authenticationStatus").getAsInt());
        assertEquals("王小明", profile.get("userName").getAsString());
        assertEquals("11010519491231002X", profile.get("identityNumber").getAsString());
    }

    /** Runs the liveness screen the status screen started, for as long as it may look, and hands its result back. */
    private static void liveness(Activity from) {
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        OfflineFaceLivenessActivity liveness = Screens.follow(from, OfflineFaceLivenessActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FaceLivenessActivity.DETECT_TIMEOUT_MS));
        assertTrue(liveness.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        Screens.idle();
    }
}
