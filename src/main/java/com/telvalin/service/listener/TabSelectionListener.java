/*
 * Selection and deselection events for the app's own TabLayout class.
 */
package com.telvalin.service.listener;

import com.telvalin.service.ui.view.tablayout.TabLayout;

/**
 * 标签栏选中变化（TabListenerAdapter 转来）
 */
public interface TabSelectionListener {

    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);
}
