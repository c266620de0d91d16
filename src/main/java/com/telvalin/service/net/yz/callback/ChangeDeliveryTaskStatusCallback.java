/*
 * Listener for changing a delivery task's status: onSuccess receives
 * ChangeDeliveryTaskStatusResponse, onFailure an int code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.ChangeDeliveryTaskStatusResponse;

/**
 * 更改交车任务状态：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface ChangeDeliveryTaskStatusCallback {

    void onSuccess(ChangeDeliveryTaskStatusResponse response);

    void onFailure(int code, String message);
}
