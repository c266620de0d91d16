/*
 * Listener for the pending task list: success yields QueryRentLiteTaskListResponse, failure an int
 * code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.QueryRentLiteTaskListResponse;

/**
 * 查询云租待办任务列表：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface QueryRentLiteTaskListCallback {

    void onSuccess(QueryRentLiteTaskListResponse response);

    void onFailure(int code, String message);
}
