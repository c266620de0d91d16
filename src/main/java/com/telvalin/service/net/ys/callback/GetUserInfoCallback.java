/*
 * Two-method listener: onSuccess receives a GetUserInfoResponse, and onError receives an int code
 * and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.GetUserInfoResponse;

public interface GetUserInfoCallback {
    void onSuccess(GetUserInfoResponse response);

    void onError(int errorCode, String errorMessage);
}
