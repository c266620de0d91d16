/*
 * Two-method listener: onSuccess receives a QueryDrawRateResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.QueryDrawRateResponse;

public interface QueryDrawRateCallback {

    void onSuccess(QueryDrawRateResponse response);

    void onError(int errorCode, String errorMessage);

}
