package com.telvalin.service.ui.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 在线人脸核身：向人脸服务取 access token，再用姓名、身份证号和活体检测的最佳人脸图做公安验证，
 * 结果（分值）交给 ResultCallback，回调在主线程。
 * 人脸服务是百度的远程服务，这里没有（见 LIBRARIES.md），所以两个请求都以 FaceException 结束，
 * 不编造 token 或分值。
 */
public class FaceTokenManager {
    /**
     * 服务不可用
     */
    public static final int ERROR_SERVICE_UNAVAILABLE = 283501;
    /**
     * 缺少 API Key / Secret Key
     */
    public static final int ERROR_NO_KEY = 110;
    /**
     * 参数为空
     */
    public static final int ERROR_PARAM = 216100;

    private static FaceTokenManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    private FaceTokenManager() {
    }

    public static synchronized FaceTokenManager getInstance() {
        if (instance == null) {
            instance = new FaceTokenManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 用 API Key 和 Secret Key 取 access token
     */
    public void requestAccessToken(final ResultCallback<? super FaceAccessToken> callback, String apiKey, String secretKey) {
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(secretKey)) {
            fail(callback, ERROR_NO_KEY, "人脸服务的 API Key 或 Secret Key 为空");
            return;
        }
        fail(callback, ERROR_SERVICE_UNAVAILABLE, "人脸服务不可用");
    }

    /**
     * 公安验证：姓名、身份证号与人脸图是否为同一人
     */
    public void verify(String name, String idNumber, String imagePath, final ResultCallback<FaceScoreResult> callback) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(imagePath)) {
            fail(callback, ERROR_PARAM, "姓名、身份证号或人脸图为空");
            return;
        }
        fail(callback, ERROR_SERVICE_UNAVAILABLE, "人脸服务不可用");
    }

    private void fail(final ResultCallback<?> callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new FaceException(code, message));
            }
        });
    }
}
