// Stand-in for com.runtime.support.error.logging.internal.util.ErrorLogger, a helper that logs a
// caught error. Logs it to logcat with its stack trace.
package com.runtime.support.error.logging.internal.util;

import android.util.Log;

public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
