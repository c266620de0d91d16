/*
 * onLivenessCompletion is the single exit from the SDK screen. It maps the finishing status to an
 * activity result, writes the best image only for OK, and always closes the activity.
 */
package com.telvalin.service.ui.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.telvalin.service.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 离线活体检测：由 FaceDetectStatusActivity 以 OFFLINE_FACE_LIVENESS_REQUEST 打开，用人脸 SDK 的活体检测界面
 * 做 FaceConfig 里设置的动作。检测通过时把最佳人脸图存成文件，返回结果码 101 和 "bestimage_path"；
 * 检测失败按 SDK 的结果返回 102~105。
 */
public class OfflineFaceLivenessActivity extends FaceLivenessActivity {

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        LogUtils.log("活体检测结束：" + status + " " + message);
        Intent data = new Intent();
        if (status == FaceStatusEnum.OK) {
            // Even with result 101 the extra can be null when the image was absent or could not be
            // written, so the caller has to check the path.
            data.putExtra("bestimage_path", saveBestImage(base64ImageMap));
            setResult(101, data);
        } else if (status == FaceStatusEnum.Detect_NoFace) {
            setResult(102, data);
        } else if (status == FaceStatusEnum.Error_DetectTimeout) {
            setResult(103, data);
        } else if (status == FaceStatusEnum.Error_LivenessTimeout) {
            setResult(104, data);
        } else if (status == FaceStatusEnum.Detect_PoorIllumintion) {
            setResult(105, data);
        }
        // finish runs for every status. When none of the five branches matched, setResult was
        // never called, and the caller receives Android's default RESULT_CANCELED with no data.
        finish();
    }

    /**
     * 把最佳人脸图（Base64）存到文件，返回文件路径；没有图或写不成时返回 null
     */
    private String saveBestImage(HashMap<String, String> base64ImageMap) {
        // Only the first best image, under the key bestImage0, is used; a null map or an empty
        // string ends here with null.
        String image = base64ImageMap == null ? null : base64ImageMap.get("bestImage0");
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        // The fixed file name in the app's private files directory means each successful check
        // overwrites the previous image.
        File file = new File(getFilesDir(), "bestimage.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(Base64.decode(image, Base64.NO_WRAP));
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.log("最佳人脸图保存失败：" + e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // 已写完或已失败，无需再处理
                }
            }
        }
    }
}
