package com.telvalin.service.listener;

/**
 * 排车：待排合约卡片上点了排车（DeliveryPagerFragment → LineFragment）
 */
public interface LineListener {

    /**
     * @param contractId 合约 id
     * @param number     合约编号
     * @param orderId    订单 id
     */
    void line(int contractId, String number, int orderId);
}
