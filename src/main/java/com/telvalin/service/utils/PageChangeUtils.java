/*
 * Builds ViewPager listeners that pass only page-selected events to a TabSelectorListener, tagged
 * with an index the caller chooses. createListener, createPageListener and create are plain
 * aliases of createPageChangeListener and return the same kind of listener.
 */
package com.telvalin.service.utils;

import android.support.v4.view.ViewPager;

import com.telvalin.service.listener.TabSelectorListener;

/**
 * ViewPager 翻页时通知界面（同步标签栏等）
 */
public class PageChangeUtils {

    /**
     * @param index 回调时原样带回，区分同一界面里的几个 ViewPager
     */
    public static ViewPager.OnPageChangeListener createPageChangeListener(final TabSelectorListener listener, final int index) {
        // SimpleOnPageChangeListener leaves the scroll and scroll-state callbacks empty, so only
        // selection reaches the listener.
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position, index);
            }
        };
    }

    public static ViewPager.OnPageChangeListener createListener(TabSelectorListener listener, int index) {
        return createPageChangeListener(listener, index);
    }

    public static ViewPager.OnPageChangeListener createPageListener(TabSelectorListener listener, int index) {
        return createPageChangeListener(listener, index);
    }

    public static ViewPager.OnPageChangeListener create(TabSelectorListener listener, int index) {
        return createPageChangeListener(listener, index);
    }
}
