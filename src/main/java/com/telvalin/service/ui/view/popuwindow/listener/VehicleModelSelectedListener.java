/*
 * Two selection callbacks, one for a brand and one for a type; the series popup calls only the
 * second, on confirm.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

/**
 * description： 选择车型回调
 */

public interface VehicleModelSelectedListener {
    void firstPopuwindowListener(int vehicleBrandId, String vehicleBrandName);
    void secondPopuwindowListener(int vehicleTypeId, String vehicleTypeName);
}
