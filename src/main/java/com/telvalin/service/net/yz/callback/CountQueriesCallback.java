/*
 * Listener for the remaining credit-query count: onSuccess carries CountQueriesResponse, onFailure
 * a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.CountQueriesResponse;

/**
 * 查询征信剩余次数：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface CountQueriesCallback {

    void onSuccess(CountQueriesResponse response);

    void onFailure(int code, String message);
}
