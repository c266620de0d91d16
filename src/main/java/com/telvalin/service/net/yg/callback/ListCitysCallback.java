/*
 * Result handler for listing cities: the response on success, otherwise a code and message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.ListCitysResponse;

public interface ListCitysCallback {

    void onSuccess(ListCitysResponse response);

    void onFailure(int code, String msg);
}
