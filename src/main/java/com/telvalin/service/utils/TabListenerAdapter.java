/*
 * Wraps a TabSelectionListener as a TabLayout.OnTabSelectedListener, forwarding select and
 * unselect events unchanged.
 */
package com.telvalin.service.utils;

import com.telvalin.service.listener.TabSelectionListener;
import com.telvalin.service.ui.view.tablayout.TabLayout;

/**
 * 把标签栏的选中事件转给界面（重选不处理）
 */
public class TabListenerAdapter {

    public static TabLayout.OnTabSelectedListener create(final TabSelectionListener listener) {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(tab);
            }

            // Reselecting the tab that is already active is ignored, so that tap reaches no
            // listener.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }
}
