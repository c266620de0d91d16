/*
 * Two separate events: index comes from the wheel, position from a list row.
 */
package com.telvalin.service.listener;

/**
 * 滚轮加列表的面板（CustomVehicleManagerView）：滚轮停在某项、点了列表某行
 */
public interface CustomVehicleManagerViewListener {

    void onWheelItemSelected(int index);

    void onRecyclerViewItemClick(int position);
}
