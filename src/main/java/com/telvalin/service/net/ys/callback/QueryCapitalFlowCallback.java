/*
 * Two-method listener: onSuccess receives a QueryCapitalFlowResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.QueryCapitalFlowResponse;

public interface QueryCapitalFlowCallback {

    void onSuccess(QueryCapitalFlowResponse response);

    void onError(int errorCode, String errorMessage);

}
