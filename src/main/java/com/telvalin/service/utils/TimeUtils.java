/*
 * Parses compact fourteen-digit date-time text into epoch milliseconds through
 * CommonUtils.parseMillis.
 */
package com.telvalin.service.utils;

/**
 * 时间换算
 */
public class TimeUtils {

    /**
     * "yyyyMMddHHmmss"（如 20190312083000）转毫秒，格式不对时为 0
     */
    public static long parseDateTimeMillis(String time) {
        return CommonUtils.parseMillis(time, "yyyyMMddHHmmss");
    }
}
