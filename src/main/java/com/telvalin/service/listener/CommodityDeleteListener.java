package com.telvalin.service.listener;

/**
 * 商品管理（ManagerView）点了删除
 */
public interface CommodityDeleteListener {

    /**
     * @param leftOrRight ManagerView.LEFT 或 ManagerView.RIGHT
     */
    void delete(int leftOrRight);
}
