/*
 * Two-method listener: onSuccess receives a ListUnreceivedOrdersResponse, and onError receives an
 * int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.ListUnreceivedOrdersResponse;

public interface ListUnreceivedOrdersCallback {
    void onSuccess(ListUnreceivedOrdersResponse response);

    void onError(int errorCode, String errorMessage);
}
