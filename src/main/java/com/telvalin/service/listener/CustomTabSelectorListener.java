package com.telvalin.service.listener;

/**
 * 自定义标签栏：点击某个标签
 */
public interface CustomTabSelectorListener {

    /**
     * @param position 被点击标签的位置
     */
    void tabClick(int position);
}
