/*
 * Turns the raw arrays from onRequestPermissionsResult into a single PermissionChecker call on the
 * same activity. When every permission was granted, the call carries all requested permissions;
 * otherwise it carries only the refused ones.
 */
package com.telvalin.service.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 onRequestPermissionsResult 的结果交给界面的 PermissionChecker
 */
public class PermissionResultHelper {

    public static <T extends Activity & PermissionChecker> void handleResult(int requestCode, String[] permissions,
                                                                           int[] grantResults, T activity) {
        // A null or empty result produces no callback at all.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied, so a grantResults array shorter than
            // permissions cannot index out of bounds.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            activity.checkPermission(activity, true, permissions);
        } else {
            activity.checkPermission(activity, false, denied.toArray(new String[0]));
        }
    }
}
