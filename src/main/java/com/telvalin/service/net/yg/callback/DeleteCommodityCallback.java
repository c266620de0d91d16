/*
 * Result handler for commodity deletion: a DeleteCommodityResponse on success, otherwise an error
 * code and message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.DeleteCommodityResponse;

public interface DeleteCommodityCallback {

    void onSuccess(DeleteCommodityResponse response);

    void onFailure(int code, String msg);
}
