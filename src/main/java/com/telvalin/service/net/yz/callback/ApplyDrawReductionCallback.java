/*
 * Listener for withdrawing a reduction amount: success passes ApplyDrawReductionResponse, failure
 * passes a code and a message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.ApplyDrawReductionResponse;

/**
 * 申请提取减免：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface ApplyDrawReductionCallback {

    void onSuccess(ApplyDrawReductionResponse response);

    void onFailure(int code, String message);
}
