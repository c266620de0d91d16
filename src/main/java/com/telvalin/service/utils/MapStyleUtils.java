/*
 * Applies the app's fixed map look to an AMap instance by turning off the zoom buttons and the
 * rotate and tilt gestures in its UiSettings.
 */
package com.telvalin.service.utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;

/**
 * 地图样式
 */
public class MapStyleUtils {

    /**
     * 应用的地图样式：平面地图，不带缩放按钮，不能旋转、倾斜
     */
    public static void setCustomMapStyle(AMap aMap) {
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
    }
}
