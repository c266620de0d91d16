/*
 * Gives callers one place to start and cancel requests, passing each call straight to
 * RequestScheduler.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.Request;
import com.telvalin.service.net.callback.RequestScheduler;

/**
 * For starting Request
 */
public class RequestHelper {

    /**
     * Enqueue request
     */
    public static void enqueue(Request request) {
        RequestScheduler.enqueue(request);
    }

    /**
     * 取消请求
     */
    public static void cancel(Request request) {
        RequestScheduler.cancel(request);
    }
}
