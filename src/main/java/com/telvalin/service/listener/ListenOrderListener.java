package com.telvalin.service.listener;

/**
 * 听单设置弹窗（ListenerOrderPopuwindow）的操作：选时间、设终点、开始听单
 */
public interface ListenOrderListener {

    /**
     * 打开时间选择
     *
     * @param isStartEnd true 选出发时间段，false 选另一时间
     */
    void selectedTime(boolean isStartEnd);

    /**
     * 打开终点设置
     */
    void setEndListener();

    /**
     * 按弹窗里的设置开始听单，参数依次交给听单请求
     */
    void startAutoListenOrder(long startTime, long endTime, String startAddress, String startCityCode, String startCity,
                              double startLat, double startLng, String endAddress, double endLat, double endLng,
                              int smallService, int isLink);
}
