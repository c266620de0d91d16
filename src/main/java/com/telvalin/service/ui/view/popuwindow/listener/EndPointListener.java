/*
 * Callback passing a map point together with its city code and name.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

import com.amap.api.services.core.LatLonPoint;

/**
 * description： 选择终点后回调
 */

public interface EndPointListener {
    void getEndListener(LatLonPoint point, String cityCode, String name);
}
