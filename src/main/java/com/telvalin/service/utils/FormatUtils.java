/*
 * Formats list text: millisecond times become relative or absolute strings, and empty text becomes
 * a placeholder, mostly by forwarding to YQJUtils and CommonUtils.
 */
package com.telvalin.service.utils;

import android.text.TextUtils;

/**
 * 列表里的文字格式
 */
public class FormatUtils {

    public static CharSequence buildTwoToneText(String text, String suffix) {
        return YQJUtils.buildTwoToneText(text, suffix);
    }

    /**
     * 待处理行程的出发时间，如 "明天 09:30"
     */
    public static String convertCompactDate(long millis) {
        return YQJUtils.formatRelativeDateTime(millis);
    }

    /**
     * 大厅订单的出发时间，如 "今天 18:00"
     */
    public static String parseDateTimeSecondsMillis(long millis) {
        // This is the same as convertCompactDate, since both forward to
        // YQJUtils.formatRelativeDateTime.
        return YQJUtils.formatRelativeDateTime(millis);
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String formatMinuteMillis(long millis) {
        return CommonUtils.formatDateTime(millis);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatSecondMillis(long millis) {
        // Zero or negative millis give an empty string instead of a formatted epoch time.
        return millis <= 0 ? "" : CommonUtils.format(millis, CommonUtils.DATE_TIME_SECONDS);
    }

    /**
     * 没有值时显示 "--"
     */
    public static String dashIfEmpty(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }
}
