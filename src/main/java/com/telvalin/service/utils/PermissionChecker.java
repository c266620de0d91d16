package com.telvalin.service.utils;

import android.app.Activity;

/**
 * 运行时权限申请结果（由 PermissionResultHelper 从 onRequestPermissionsResult 转来）
 */
public interface PermissionChecker {

    /**
     * @param isGrantAll  是否全部授予
     * @param permissions 全部授予时为申请的权限，否则为被拒绝的权限
     */
    void checkPermission(Activity activity, boolean isGrantAll, String... permissions);
}
