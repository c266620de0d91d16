/*
 * Result listener with two outcomes: success carries a QueryLiftOrderEvaluateOptionResponse, and
 * failure carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.QueryLiftOrderEvaluateOptionResponse;

public interface QueryLiftOrderEvaluateOptionCallback {

    void onSuccess(QueryLiftOrderEvaluateOptionResponse response);

    void onError(int errorCode, String errorMessage);

}
