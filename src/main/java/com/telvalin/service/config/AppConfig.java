/*
 * Resolves server addresses when called: a non-empty system property wins, otherwise the matching
 * string resource is read through the application instance. Nothing is cached, so each getter
 * repeats the lookup.
 */
package com.telvalin.service.config;

import com.telvalin.service.R;

/**
 * 应用配置：后台与人脸服务的地址来自设置（系统属性优先，否则取字符串资源 base_url / message_url / face_url）。
 */
public class AppConfig {

    // 人脸识别服务的凭证（未配置）
    public static String faceLicenseId = "";
    public static String faceLicenseFile = "";
    public static String faceApiKey = "";
    public static String faceSecretKey = "";

    public static String getBaseUrl() {
        return setting("telvalin.baseUrl", R.string.base_url);
    }

    public static String getMessageUrl() {
        return setting("telvalin.messageUrl", R.string.message_url);
    }

    /**
     * 人脸服务（access token 与公安验证，见 FaceTokenManager）的地址
     */
    public static String getFaceUrl() {
        return setting("telvalin.faceUrl", R.string.face_url);
    }

    private static String setting(String property, int resId) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            // Needs YQJApplication.onCreate to have set the instance, since getApp returns null
            // before then.
            value = YQJApplication.getApp().getString(resId);
        }
        return value;
    }
}
