/*
 * Two-method listener: onSuccess receives a QueryBrandListResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.QueryBrandListResponse;

public interface QueryBrandListCallback {

    void onSuccess(QueryBrandListResponse response);

    void onError(int errorCode, String errorMessage);

}
