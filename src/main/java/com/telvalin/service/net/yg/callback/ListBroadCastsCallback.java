/*
 * Result handler for listing broadcasts: the response on success, otherwise a code and message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.ListBroadCastsResponse;

public interface ListBroadCastsCallback {

    void onSuccess(ListBroadCastsResponse response);

    void onFailure(int code, String msg);
}
