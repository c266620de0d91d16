/*
 * Listener for finishing a delivery task: success gives CompleteDeliveryTaskResponse, failure
 * gives an error code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.CompleteDeliveryTaskResponse;

/**
 * 完成交车任务：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface CompleteDeliveryTaskCallback {

    void onSuccess(CompleteDeliveryTaskResponse response);

    void onFailure(int code, String message);
}
