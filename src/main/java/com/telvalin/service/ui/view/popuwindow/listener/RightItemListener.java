/*
 * Receives the id and name of the vehicle type that was tapped.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

/**
 * description： 车系列表右边item监听
 */

public interface RightItemListener {
    void onItemClick(int vehicleTypeId, String vehicleTypeName);
}
