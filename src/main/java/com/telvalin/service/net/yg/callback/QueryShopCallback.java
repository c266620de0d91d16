/*
 * Result handler for querying the shop: the response on success, otherwise a code and message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.QueryShopResponse;

public interface QueryShopCallback {

    void onSuccess(QueryShopResponse response);

    void onFailure(int code, String msg);
}
