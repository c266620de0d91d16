/*
 * Walks from the home screen through the personal center to account security and picks a gallery
 * photo through the avatar dialog. The photo goes through CropActivity, and the test checks that
 * the upload reached the stubbed back end. The pick and crop steps are replayed by hand: the
 * gallery result is delivered directly, while the crop activity is started, its save button tapped
 * and its result fed back. Success means the session photo URL equals the profile's headPortrait,
 * the server holds a file at that URL's path, and the avatar view is visible.
 */
package com.telvalin.service.jobs.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.AccountSecurityActivity;
import com.telvalin.service.ui.activity.main.CropActivity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A8: change the avatar from the personal center: pick a photo, crop it, upload it, and
 * /personal_center/modifyHeadSculpture; the new avatar is shown and the back end holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    /**
     * The phone number used both to log in and to find the user's profile on the server.
     */
    private static final String PHONE = "13800138070";

    /**
     * JUnit rule holding the stubbed server that receives the upload and the head-portrait change.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void pickCropAndUpload() throws Exception {
        backend.login(PHONE);
        // Storage permissions are granted so the photo file can be read and the crop output
        // written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main, R.id.mRelAvatar);
        PersonalCenterActivity center = Screens.follow(main, PersonalCenterActivity.class);
        Screens.click(center, R.id.mIvEdit);
        AccountSecurityActivity account = Screens.follow(center, AccountSecurityActivity.class);

        Screens.click(account, R.id.mLinAvatar);
        // The latest dialog is the avatar chooser just opened by the avatar row. Its pick-photo
        // button starts the gallery request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        // getNext removes the gallery request, so the later peek sees the crop request started
        // after the pick result.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        // The gallery activity is never run. Its result is delivered directly as RESULT_OK, with
        // the URI of the photo file written by photo as the data.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(account))));

        // Peeked, not removed. The intent is kept so the cropper's result can be delivered against
        // it.
        Intent crop = shadowOf(account).peekNextStartedActivityForResult().intent;
        CropActivity cropper = Screens.follow(account, CropActivity.class);
        Screens.click(cropper, R.id.crop_act_save_fab);
        // Saving must finish the cropper, otherwise its result code and intent would not be final.
        assertTrue(cropper.isFinishing());
        shadowOf(account).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The session photo URL is awaited to become non-empty, which marks the end of the upload
        // and profile change.
        StubBackend.await(() -> !UserSession.getInstance().getPhotoUrl().isEmpty());
        String url = backend.server.findUser(PHONE).profile.get("headPortrait").getAsString();
        assertEquals(url, UserSession.getInstance().getPhotoUrl());
        // Only the URL's path is checked against the server's files, so scheme and host play no
        // part.
        assertTrue(backend.server.hasFile(Uri.parse(url).getPath()));
        assertEquals(View.VISIBLE, account.findViewById(R.id.mSimpleDraweeView).getVisibility());
    }

    /** A photo in the gallery. */
    private static File photo(Activity activity) throws Exception {
        // The file goes in the activity's cache directory, where the app can read it back through
        // a file URI.
        File file = new File(activity.getCacheDir(), "gallery.jpg");
        // A 400 by 300 bitmap filled blue and compressed as JPEG at quality 90 gives a real image
        // file. try-with-resources closes the stream before the file is returned.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
