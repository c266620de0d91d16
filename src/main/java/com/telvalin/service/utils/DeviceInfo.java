/*
 * Reads device facts for the app: the ANDROID_ID from the application's content resolver, the
 * build brand and model, and the screen size from the application's display metrics.
 */
package com.telvalin.service.utils;

import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.telvalin.service.config.YQJApplication;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * ANDROID_ID，取不到时生成一个
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(YQJApplication.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID yields a new random UUID on every call, so the result stays
        // stable only when the system id exists.
        return id == null || id.isEmpty() ? UUID.randomUUID().toString() : id;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 宽x高
     */
    public static String getResolution() {
        DisplayMetrics dm = YQJApplication.getApp().getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 新系统不再给出真实 MAC 地址
     */
    public static String getMacAddress() {
        return "";
    }
}
