/*
 * Two-method listener: onSuccess receives a ListFellowOrdersResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.ListFellowOrdersResponse;

public interface ListFellowOrdersCallback {
    void onSuccess(ListFellowOrdersResponse response);

    void onError(int errorCode, String errorMessage);
}
