/*
 * Two-method listener: onSuccess receives a LiftApplyDrawResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.LiftApplyDrawResponse;

public interface LiftApplyDrawCallback {
    void onSuccess(LiftApplyDrawResponse response);

    void onError(int errorCode, String errorMessage);
}
