/*
 * Result listener with two outcomes: success carries a GetLiftAuthenticationStatusResponse, and
 * failure carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.GetLiftAuthenticationStatusResponse;

public interface GetLiftAuthenticationStatusCallback {
    void onSuccess(GetLiftAuthenticationStatusResponse response);

    void onError(int errorCode, String errorMessage);
}
