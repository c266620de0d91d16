/*
 * A single callback with no arguments and no return data.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

/**
 * description： 行程是否结束
 */

public interface FinishListener {
    void isFinish();
}
