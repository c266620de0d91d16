/*
 * Formats a Date for display by delegating entirely to CommonUtils.formatDate.
 */
package com.telvalin.service.utils;

import java.util.Date;

/**
 * 日期显示
 */
public class DateFormatUtils {

    /**
     * "yyyy-MM-dd"
     */
    public static String formatDate(Date date) {
        return CommonUtils.formatDate(date);
    }
}
