/*
 * Converts dp to px by multiplying by display density and rounding. The Context overloads use that
 * context's metrics, and the others use the system resources' metrics.
 */
package com.telvalin.service.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp 与 px 换算
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * 不带 Context 时按屏幕密度换算
     */
    public static int dpToPx(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    private static int toPx(DisplayMetrics metrics, float dp) {
        // Rounds to the nearest whole pixel: at density 2.75, 3 dp is 8.25 and becomes 8.
        return Math.round(dp * metrics.density);
    }
}
