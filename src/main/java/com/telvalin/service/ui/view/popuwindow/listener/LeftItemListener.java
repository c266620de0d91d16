/*
 * Receives the index of the left-column row tapped in the series picker.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

/**
 * description： 车系列表左边item监听
 */

public interface LeftItemListener {
    void onItemClick(int position);
}
