/*
 * Two-method listener: onSuccess receives a LiftyOrderInfoResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.LiftyOrderInfoResponse;

public interface LiftyOrderInfoCallback {

    void onSuccess(LiftyOrderInfoResponse response);

    void onError(int errorCode, String errorMessage);
}
