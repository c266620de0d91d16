/*
 * Two-method listener: onSuccess receives a GetTaskMessageResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.GetTaskMessageResponse;

public interface GetTaskMessageCallback {
    void onSuccess(GetTaskMessageResponse response);

    void onError(int errorCode, String errorMessage);
}
