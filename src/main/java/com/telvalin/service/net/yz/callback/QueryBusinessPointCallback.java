/*
 * Listener for the business outlet query: onSuccess takes QueryBusinessPointResponse, onFailure an
 * error code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.QueryBusinessPointResponse;

/**
 * 查询营业网点：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface QueryBusinessPointCallback {

    void onSuccess(QueryBusinessPointResponse response);

    void onFailure(int code, String message);
}
