/*
 * Result handler for listing contracts: the response on success, otherwise a code and message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.ListContractsResponse;

public interface ListContractsCallback {

    void onSuccess(ListContractsResponse response);

    void onFailure(int code, String msg);
}
