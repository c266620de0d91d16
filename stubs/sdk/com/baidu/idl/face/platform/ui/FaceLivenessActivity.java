// Stand-in for Baidu face SDK's com.baidu.idl.face.platform.ui.FaceLivenessActivity, the screen
// that runs the front camera and the on-device liveness check (a device; there is none here). Its
// camera sees the scene held before it: the image file named by the system property
// "camera.scene", the same setting as the OCR camera stand-in (CameraActivity.SCENE_PROPERTY).
// With a scene, the liveness actions of FaceSDKManager's FaceConfig are taken as done and the
// picture is the best image: onLivenessCompletion(OK, ..., {"bestImage0": the picture in Base64}).
// With none, no face is ever seen and the check ends after DETECT_TIMEOUT_MS with
// Error_DetectTimeout. Subclasses take the outcome in onLivenessCompletion.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.ocr.ui.camera.CameraActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** how long the camera looks for a face before the check times out */
    public static final long DETECT_TIMEOUT_MS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            String scene = System.getProperty(CameraActivity.SCENE_PROPERTY);
            byte[] picture = null;
            if (scene != null && !scene.isEmpty()) {
                try {
                    picture = read(scene);
                } catch (IOException e) {
                    Log.e("FaceLivenessActivity", "Can't read the scene " + scene, e);
                }
            }
            if (picture != null) {
                HashMap<String, String> images = new HashMap<>();
                images.put("bestImage0", Base64.encodeToString(picture, Base64.NO_WRAP));
                onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
            } else {
                handler.postDelayed(timeout, DETECT_TIMEOUT_MS);
            }
        }
    };
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "检测超时", null);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(check);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(check);
        handler.removeCallbacks(timeout);
        super.onPause();
    }

    private static byte[] read(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
