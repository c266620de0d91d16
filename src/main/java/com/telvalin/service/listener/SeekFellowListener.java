package com.telvalin.service.listener;

/**
 * 寻找同路人列表：点击一条顺路订单
 */
public interface SeekFellowListener {

    /**
     * @param id 被点击订单的 id（打开行程详情页）
     */
    void itemClick(int id);
}
