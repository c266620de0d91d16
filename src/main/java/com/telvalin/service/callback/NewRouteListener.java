package com.telvalin.service.callback;

/**
 * 新行程提醒（NewRoutePopuwindow）的选择
 */
public interface NewRouteListener {

    /**
     * @param action  -1 "不拉"（拒绝这次邀请），-2 稍后再说（"等等启动"、点空白处或 15 秒无操作）
     * @param orderId 行程订单 id
     */
    void newRouteListener(int action, int orderId);
}
