/*
 * Two-method listener: onSuccess receives a CancelOrderResponse, and onError receives an int code
 * and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.CancelOrderResponse;

public interface CancelOrderCallback {
    void onSuccess(CancelOrderResponse response);

    void onError(int errorCode, String errorMessage);
}
