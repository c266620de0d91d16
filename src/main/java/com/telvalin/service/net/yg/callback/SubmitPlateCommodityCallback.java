/*
 * Result handler for submitting a plate commodity: the response on success, otherwise a code and
 * message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.SubmitPlateCommodityResponse;

public interface SubmitPlateCommodityCallback {

    void onSuccess(SubmitPlateCommodityResponse response);

    void onFailure(int code, String msg);
}
