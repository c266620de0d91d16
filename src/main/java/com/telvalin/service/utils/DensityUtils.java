/*
 * Converts between dp and px by delegating to the Context-free, system-density versions in
 * DisplayUtils.
 */
package com.telvalin.service.utils;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static float pxToDp(float px) {
        return DisplayUtils.pxToDp(px);
    }
}
