/*
 * The selected departure time, as display text or as milliseconds, delivered through separate
 * methods.
 */
package com.telvalin.service.listener;

/**
 * 出发时间滚轮（SelectedTimeView）选中的时间：显示用的文字和对应的毫秒数
 */
public interface OnSelectedTimeListener {

    /**
     * @param timeText 如 "明天(5.15)09:30"
     */
    void onTimeSelected(String timeText);

    void onTimeMillisSelected(long timeMillis);
}
