/*
 * Drives real-name authentication end to end under Robolectric. A logged-in user opens the home
 * screen, taps the authentication entry, gets a prompt to authenticate first and lands on
 * AuthenticationActivity. A shot with nothing readable fails recognition, then readIdCard shoots
 * both sides of the card, the name and ID-number fields fill, and submitting sets the server's
 * authenticationStatus to 2. Restarting the home activity and opening the personal center must
 * show the new name and the real-name icon. shoot replays each camera round trip by hand, and
 * StubBackend.await waits for the asynchronous results.
 */
package com.telvalin.service.jobs.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.Scene;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.AuthenticationActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A5: real-name authentication from the home header. The ID card is held before the camera; the
 * screen reads both sides, uploads them, fills in the name and ID number and submits them. A
 * picture that carries no words is not recognised.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * The phone number the stubbed back end logs in with; the user is later looked up on the
     * server by the same number.
     */
    private static final String PHONE = "13800138040";

    /**
     * JUnit rule holding the stubbed server whose stored user profile the assertions read.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * JUnit rule whose hold calls set what the camera sees on the next shot.
     */
    @Rule
    public Scene scene = new Scene();

    @Test
    public void idCardReadAndSubmitted() throws Exception {
        backend.login(PHONE);
        // Camera and storage permissions are granted before any screen starts, so the activities
        // find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // The header name arrives asynchronously. Waiting for it means the profile has loaded
        // before the authentication entry is tapped.
        StubBackend.await(() -> !Screens.text(main, R.id.mTvName).isEmpty());
        Screens.click(main, R.id.mLinAuthentication);
        assertEquals("请先实名认证", Screens.toast());
        AuthenticationActivity auth = Screens.follow(main, AuthenticationActivity.class);

        // Holding no lines of text gives a shot with no words. It must end in both the failure
        // toast and the failure text on the front-side box.
        scene.hold();
        Screens.click(auth, R.id.main_id_card_license);
        shoot(auth);
        assertEquals("身份证识别失败，请重新拍摄", Screens.toast());
        assertEquals("识别失败，请重新拍摄", card(auth, R.id.main_id_card_license));

        readIdCard(auth, scene);
        assertEquals("王小明", Screens.text(auth, R.id.mEditTextName));
        assertEquals("11010519491231002X", Screens.text(auth, R.id.mEditTextIdCard));
        Screens.click(auth, R.id.mTvSubmitAudit);
        // Waiting for the screen to finish means the submission has completed before the server
        // profile is read.
        StubBackend.await(auth::isFinishing);
        assertEquals(2, backend.server.findUser(PHONE).profile.get("authenticationStatus").getAsInt());

        // The home activity is cycled through pause, stop, restart, start and resume. The await
        // that follows requires its header to come to show the name read from the card.
        controller.pause().stop().restart().start().resume();
        StubBackend.await(() -> Screens.text(main, R.id.mTvName).equals("王小明"));
        assertEquals(R.mipmap.real_name_icon, HeaderTest.image(main, R.id.mIvRealName));
        Screens.click(main, R.id.mRelAvatar);
        PersonalCenterActivity center = Screens.follow(main, PersonalCenterActivity.class);
        StubBackend.await(() -> Screens.text(center, R.id.mTvName).equals("王小明"));
        assertEquals(R.mipmap.real_name_icon, HeaderTest.image(center, R.id.mIvRealName));
    }

    /** Holds both sides of an ID card before the camera in turn; the screen reads and uploads each. */
    static void readIdCard(AuthenticationActivity auth, Scene scene) throws Exception {
        // The front side carries the name and ID-number lines, which become the name and ID number
        // asserted in the form.
        scene.hold("姓名: 王小明", "性别: 女", "民族: 汉", "出生: 19491231",
                "住址: 北京市朝阳区", "公民身份号码: 11010519491231002X");
        Screens.click(auth, R.id.main_id_card_license);
        shoot(auth);
        StubBackend.await(() -> card(auth, R.id.main_id_card_license).equals("识别成功"));
        // The back side carries the issuing authority and validity dates. Each side must turn its
        // own box to the success text before the next step.
        scene.hold("签发机关: 北京市公安局朝阳分局", "签发日期: 20100101", "失效日期: 20300101");
        Screens.click(auth, R.id.vice_id_card_license);
        shoot(auth);
        StubBackend.await(() -> card(auth, R.id.vice_id_card_license).equals("识别成功"));
    }

    /** What an ID-card box says. */
    private static String card(Activity activity, int id) {
        // Each card box is a container holding an authentication_text view, so the lookup goes
        // through the box id first.
        return ((TextView) activity.findViewById(id).findViewById(R.id.authentication_text)).getText().toString();
    }

    /** Runs the camera stand-in the screen started and hands its result back. */
    private static void shoot(Activity from) {
        // The request is peeked, not removed. Its intent is kept so the camera's result can be
        // delivered against it.
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        CameraActivity camera = Screens.follow(from, CameraActivity.class);
        // The camera must have finished on its own; only then are its result code and intent
        // final.
        assertTrue(camera.isFinishing());
        // receiveResult hands the camera's code and intent to the authentication screen as the
        // return of the request it made.
        shadowOf(from).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Lets the work queued by the delivered result run before the caller checks the screen.
        Screens.idle();
    }
}
