/*
 * Requests runtime permissions through AndPermission and, when some are refused, names them in a
 * dialog that can open the app's settings. A screen calls requestPermissions, and the result
 * reaches its PermissionListener. On failure the screen passes the denied list to
 * showDeniedPermissions, which turns each permission into a short label with nameOf and join.
 */
package com.telvalin.service.utils;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.SettingService;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 启动时申请应用需要的权限，拒绝时引导去设置里开启
 */
public class PermissionRequester {

    /**
     * 定位（发布行程、听单）、相机与存储（拍照识别、上传）、设备信息（登录设备号）
     */
    public static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 结果回到 listener 的 onSucceed / onFailed，都带着 requestCode
     */
    public static void requestPermissions(Activity activity, int requestCode, PermissionListener listener,
                                          String... permissions) {
        // requestCode is passed back to the listener, so one screen can tell several requests
        // apart.
        AndPermission.with(activity)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(listener)
                .start();
    }

    /**
     * 列出被拒绝的权限；"去设置"打开本应用的设置页（requestCode 204，返回时界面会重新申请）
     */
    public static void showDeniedPermissions(Activity activity, List<String> deniedPermissions) {
        // No dialog is built for an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        // A linked set keeps first-seen order and drops repeats, so fine and coarse location both
        // map to "定位", which is listed only once.
        Set<String> names = new LinkedHashSet<>();
        for (String permission : deniedPermissions) {
            names.add(nameOf(permission));
        }
        // The setting service is bound to the request code before the dialog opens. Because the
        // dialog cannot be cancelled, one of its two buttons always runs either execute or cancel.
        final SettingService setting = AndPermission.defineSettingDialog(activity, 204);
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("以下权限未开启，应用无法正常使用：" + join(names) + "。请在设置中开启。")
                .setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> setting.execute())
                .setNegativeButton("取消", (dialog, which) -> setting.cancel())
                .show();
    }

    private static String nameOf(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "定位";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.READ_PHONE_STATE:
                return "电话";
            default:
                // An unknown permission shows its last dotted segment, e.g.
                // "android.permission.RECORD_AUDIO" becomes "RECORD_AUDIO".
                return permission.substring(permission.lastIndexOf('.') + 1);
        }
    }

    private static String join(Set<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            // The separator goes only between names, so {"定位", "相机"} gives "定位、相机".
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(name);
        }
        return sb.toString();
    }
}
