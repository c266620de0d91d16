/*
 * Result listener with two outcomes: success carries a SaveLiftOrderEvaluateResponse, and failure
 * carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.SaveLiftOrderEvaluateResponse;

public interface SaveLiftOrderEvaluateCallback {

    void onSuccess(SaveLiftOrderEvaluateResponse response);

    void onError(int errorCode, String errorMessage);
}
