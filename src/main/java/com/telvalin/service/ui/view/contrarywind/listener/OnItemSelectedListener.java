/*
 * WheelView calls this once each time the wheel settles, with an index already clamped to the
 * adapter's range.
 */
package com.telvalin.service.ui.view.contrarywind.listener;

/**
 * 滚轮停止滚动后回调选中项的下标
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
