/*
 * Listener for delivery or return tasks with inspection reports: onSuccess takes
 * GetDeliveryTaskAndReportsResponse, onFailure a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;

/**
 * 获取交车/还车任务及验车报告：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetDeliveryTaskAndReportsCallback {

    void onSuccess(GetDeliveryTaskAndReportsResponse response);

    void onFailure(int code, String message);
}
