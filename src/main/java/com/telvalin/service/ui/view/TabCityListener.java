package com.telvalin.service.ui.view;

/**
 * MakeToMoneyTitleView 的回调：切换了左/右 tab，或者右 tab 不可用时请求选择城市
 */
public interface TabCityListener {
    /**
     * @param position MakeToMoneyTitleView.LEFT 或 MakeToMoneyTitleView.RIGHT
     */
    void onTabSelected(int position);

    void showSelectedCity();
}
