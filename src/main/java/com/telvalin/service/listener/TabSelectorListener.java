package com.telvalin.service.listener;

/**
 * ViewPager 翻页（PageChangeUtils 创建的监听）
 */
public interface TabSelectorListener {

    /**
     * @param position 翻到的页
     * @param index    创建监听时给的编号，区分同一界面里的几个 ViewPager
     */
    void onPageSelected(int position, int index);
}
