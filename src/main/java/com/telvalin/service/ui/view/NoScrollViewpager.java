/*
 * Gates ViewPager's swipe handling behind one flag. Both touch hooks reach the superclass only
 * while pagingEnabled is true, so with it false the pager consumes no touches and never starts a
 * drag.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关掉手势翻页的 ViewPager。默认不能滑动翻页，setPagingEnabled(true) 后才能滑；
 * setCurrentItem 不受影响。
 */
public class NoScrollViewpager extends ViewPager {
    private boolean pagingEnabled = false;

    public NoScrollViewpager(Context context) {
        super(context);
    }

    public NoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation means the superclass never sees the event while paging is
        // disabled, so it builds no drag state from it.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
