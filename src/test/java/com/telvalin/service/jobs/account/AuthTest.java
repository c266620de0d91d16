package com.telvalin.service.jobs.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.AuthenticationActivity;
import com.telvalin.service.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A5: real-name authentication from the home header. The ID-card photos are taken through the
 * camera stand-in; the screen uploads a photo only after the recognition service has read it, and
 * the OCR stand-in reads nothing, so each card shows "识别失败" and the submission stops at the
 * screen's own check for the photos: the account stays unauthenticated.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private static final String PHONE = "13800138040";

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void photosNotRecognisedStopTheSubmission() throws Exception {
        backend.login(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        StubBackend.await(() -> !Screens.text(main, R.id.mTvName).isEmpty());
        Screens.click(main, R.id.mLinAuthentication);
        assertEquals("请先实名认证", Screens.toast());
        AuthenticationActivity auth = Screens.follow(main, AuthenticationActivity.class);

        Screens.click(auth, R.id.main_id_card_license);
        shoot(auth);
        assertEquals("身份证识别失败，请重新拍摄", Screens.toast());
        Screens.click(auth, R.id.vice_id_card_license);
        shoot(auth);
        assertEquals("识别失败，请重新拍摄", card(auth, R.id.main_id_card_license));
        assertEquals("识别失败，请重新拍摄", card(auth, R.id.vice_id_card_license));

        Screens.type(auth, R.id.mEditTextName, "王小明");
        Screens.type(auth, R.id.mEditTextIdCard, "11010519491231002X");
        Screens.click(auth, R.id.mTvSubmitAudit);
        assertEquals("请上传正确格式的身份证头像页", Screens.toast());
        assertFalse(auth.isFinishing());
        assertFalse(backend.server.findUser(PHONE).profile.has("authenticationStatus"));
    }

    /** What an ID-card box says. */
    private static String card(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.authentication_text)).getText().toString();
    }

    /** Runs the camera stand-in the screen started and hands its result back. */
    private static void shoot(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        CameraActivity camera = Screens.follow(from, CameraActivity.class);
        shadowOf(from).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Screens.idle();
    }
}
