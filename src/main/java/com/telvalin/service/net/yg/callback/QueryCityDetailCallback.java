/*
 * Result handler for querying city details: the response on success, otherwise a code and message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.QueryCityDetailResponse;

public interface QueryCityDetailCallback {

    void onSuccess(QueryCityDetailResponse response);

    void onFailure(int code, String msg);
}
