package com.telvalin.service.listener;

/**
 * 友送首页待处理行程列表：点击一条行程邀请
 */
public interface OrderListenCallback {

    /**
     * @param id 被点击邀请的 id（打开行程详情页）
     */
    void pendingRouteListener(int id);
}
