/*
 * Callback returning start and end timestamps, their day labels and a notToday flag.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

/**
 * description： 选择时间返回
 */

public interface TimeRangeListener {
    void getStartEndTime(long startTime, long endTime, String startDay, String endDay, boolean notToday);
}
