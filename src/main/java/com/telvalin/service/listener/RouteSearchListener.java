/*
 * Receives the whole AMap input tip the user chose.
 */
package com.telvalin.service.listener;

import com.amap.api.services.help.Tip;

/**
 * 地址搜索结果列表：选中一个搜索提示（地点）
 */
public interface RouteSearchListener {

    void selectedPoiItem(Tip tip);
}
