/*
 * Thin static wrappers over android.util.Log, so callers can log without choosing a tag each time.
 * Overloads without a tag use the shared TAG. The d, log, debug and logDebug-style names write at
 * debug level, print, info and logInfo at info level, and logError at error level.
 */
package com.telvalin.service.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    /**
     * Default tag for every overload that takes only a message.
     */
    private static final String TAG = "YQJ";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebugTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
