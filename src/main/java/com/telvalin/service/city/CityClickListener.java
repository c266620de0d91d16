/*
 * Callbacks for taps on a hot city and on a city in the province panel.
 */
package com.telvalin.service.city;

public interface CityClickListener {
    void onItemClick(int position, String name, String cityId); // 热门城市点击监听

    void cityItemClick(int position);//  城市列表点击监听
}
