package com.telvalin.service.net.upload;

import com.telvalin.service.net.location.report.LocationReporter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定位上报的计时器：按固定间隔执行给定的上报任务，直到 stopLoadLocation（token 失效、退出登录）。
 */
public class LocationReportTimer {
    private static LocationReportTimer instance;

    private Timer timer;

    private LocationReportTimer() {
    }

    public static synchronized LocationReportTimer getInstance() {
        if (instance == null) {
            instance = new LocationReportTimer();
        }
        return instance;
    }

    /**
     * 开始按 periodMillis 的间隔执行 task（立即执行第一次）；已在计时时先停止原来的
     */
    public synchronized void startLoadLocation(long periodMillis, final Runnable task) {
        cancelTimer();
        timer = new Timer("location-report", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, 0, periodMillis);
    }

    public synchronized boolean isLoading() {
        return timer != null;
    }

    /**
     * 停止上报计时器，连同 LocationReporter 的计时器
     */
    public synchronized void stopLoadLocation() {
        cancelTimer();
        LocationReporter.getInstance().stopLoading();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
