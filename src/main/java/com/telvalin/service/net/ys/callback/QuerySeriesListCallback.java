/*
 * Two-method listener: onSuccess receives a QuerySeriesListResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.QuerySeriesListResponse;

public interface QuerySeriesListCallback {

    void onSuccess(QuerySeriesListResponse response);

    void onError(int errorCode, String errorMessage);
}
