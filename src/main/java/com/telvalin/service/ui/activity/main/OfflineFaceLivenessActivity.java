package com.telvalin.service.ui.activity.main;

import android.os.Bundle;

import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.utils.LogUtils;

/**
 * 离线活体检测：由 FaceDetectStatusActivity 以 OFFLINE_FACE_LIVENESS_REQUEST 打开。
 * 检测通过时返回结果码 101 和最佳人脸图 "bestimage_path"，检测失败返回 102~105。
 * 这里没有活体检测所需的摄像头设备（百度人脸 SDK 只有替身，见 stubs/sdk），
 * 检测无从进行，所以不带数据返回，FaceDetectStatusActivity 显示"活体检测未完成，请重新检测"。
 */
public class OfflineFaceLivenessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("没有活体检测设备，活体检测未完成");
        setResult(RESULT_CANCELED);
        finish();
    }
}
