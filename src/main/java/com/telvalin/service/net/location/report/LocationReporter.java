/*
 * Keeps one lazily created reporter and a Timer. stopLoading cancels that timer and drops the
 * reference, which stops any tasks still scheduled on it.
 */
package com.telvalin.service.net.location.report;

import com.telvalin.service.utils.LogUtils;

import java.util.Timer;

public class LocationReporter {

	private String tag = "上报定位";

	private String note = "";

	private volatile static LocationReporter instance;

	private Timer timer;

	private LocationReporter() {
	}

	public static LocationReporter getInstance() {
		if (instance == null) {
			synchronized (LocationReporter.class) {
				if (instance == null) {
					instance = new LocationReporter();
				}
			}
		}

		return instance;
	}

	/**
	 * 停止计时器
	 */
	public void stopLoading() {
		LogUtils.info(tag, "stopLoadLocation ! ");
		// The null check makes repeated stop calls harmless, and clearing the field marks the
		// timer as gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
