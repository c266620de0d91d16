/*
 * Converts dp to pixels by delegating to DisplayUtils.dpToPx.
 */
package com.telvalin.service.utils;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtils {

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
