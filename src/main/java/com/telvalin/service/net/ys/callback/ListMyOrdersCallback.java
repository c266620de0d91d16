/*
 * Two-method listener: onSuccess receives a ListMyOrdersResponse, and onError receives an int code
 * and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.ListMyOrdersResponse;

public interface ListMyOrdersCallback {
    void onSuccess(ListMyOrdersResponse response);

    void onError(int errorCode, String errorMessage);
}
