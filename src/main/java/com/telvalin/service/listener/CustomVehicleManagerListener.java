package com.telvalin.service.listener;

/**
 * 结算面板（SettlementManagerView）的列表点击
 */
public interface CustomVehicleManagerListener {

    /**
     * @param position 被点的行
     * @param side     SettlementManagerView.LEFT 或 SettlementManagerView.RIGHT，哪一侧的列表
     */
    void onRecyclerViewItemClick(int position, int side);
}
