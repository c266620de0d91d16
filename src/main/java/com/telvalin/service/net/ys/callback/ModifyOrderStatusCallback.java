/*
 * Two-method listener: onSuccess receives a ModifyOrderStatusResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.ModifyOrderStatusResponse;

public interface ModifyOrderStatusCallback {
    void onSuccess(ModifyOrderStatusResponse response);

    void onError(int errorCode, String errorMessage);
}
