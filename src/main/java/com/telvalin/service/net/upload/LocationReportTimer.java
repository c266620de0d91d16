/*
 * A singleton whose one operation, stopLoadLocation, forwards to LocationReporter's stopLoading;
 * it keeps no state of its own, so its lock only serializes callers of that method.
 */
package com.telvalin.service.net.upload;

import com.telvalin.service.net.location.report.LocationReporter;

/**
 * 定位上报的计时器：stopLoadLocation（token 失效、退出登录）停止 LocationReporter 的计时器。
 */
public class LocationReportTimer {
    private static LocationReportTimer instance;

    private LocationReportTimer() {
    }

    public static synchronized LocationReportTimer getInstance() {
        if (instance == null) {
            instance = new LocationReportTimer();
        }
        return instance;
    }

    /**
     * 停止上报计时器
     */
    public synchronized void stopLoadLocation() {
        LocationReporter.getInstance().stopLoading();
    }
}
