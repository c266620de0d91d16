/*
 * Listener for a compensation withdrawal request: success hands over ApplyDrawCompensateResponse,
 * failure an int code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.ApplyDrawCompensateResponse;

/**
 * 申请提取赔偿金：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface ApplyDrawCompensateCallback {

    void onSuccess(ApplyDrawCompensateResponse response);

    void onFailure(int code, String message);
}
