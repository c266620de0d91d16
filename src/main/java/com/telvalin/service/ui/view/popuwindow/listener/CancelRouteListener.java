/*
 * One callback with no arguments, so the caller learns only that the event happened.
 */
package com.telvalin.service.ui.view.popuwindow.listener;

/**
 * description： 是否取消行程
 */

public interface CancelRouteListener {
    void cancelRoute();
}
