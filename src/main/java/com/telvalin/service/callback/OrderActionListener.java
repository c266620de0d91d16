package com.telvalin.service.callback;

/**
 * 友送订单列表：点击一条订单
 */
public interface OrderActionListener {

    /**
     * @param id      订单 id（打开行程详情页）
     * @param ongoing 订单是否仍在进行中（未取消、未完成）
     */
    void ysOrderListener(int id, boolean ongoing);
}
