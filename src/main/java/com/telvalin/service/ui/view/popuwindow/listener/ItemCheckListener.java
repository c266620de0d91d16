/*
 * Callback that reports a picked position together with that row's text.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

/**
 * description： 单选list对象
 */

public interface ItemCheckListener {
    void check(int position, String name);
}
