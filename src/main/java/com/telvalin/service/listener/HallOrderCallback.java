package com.telvalin.service.listener;

/**
 * 订单大厅列表：点击一条待接订单
 */
public interface HallOrderCallback {

    /**
     * @param id 被点击订单的 id（打开行程详情页）
     */
    void hallOrderListener(int id);
}
