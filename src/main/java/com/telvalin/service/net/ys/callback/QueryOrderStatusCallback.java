/*
 * Two-method listener: onSuccess receives a QueryOrderStatusResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.QueryOrderStatusResponse;

public interface QueryOrderStatusCallback {

    void onSuccess(QueryOrderStatusResponse response);

    void onError(int errorCode, String errorMessage);
}
