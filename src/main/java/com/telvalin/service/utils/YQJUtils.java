package com.telvalin.service.utils;

import android.content.pm.PackageInfo;

import com.telvalin.service.config.YQJApplication;

/**
 * 工具方法
 */
public class YQJUtils {

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            YQJApplication app = YQJApplication.getApp();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
