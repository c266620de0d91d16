/*
 * Listener for giving up compensation: onSuccess receives the parsed AbandonCompensateResponse,
 * onFailure a numeric code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.AbandonCompensateResponse;

/**
 * 放弃赔偿金：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface AbandonCompensateCallback {

    void onSuccess(AbandonCompensateResponse response);

    void onFailure(int code, String message);
}
