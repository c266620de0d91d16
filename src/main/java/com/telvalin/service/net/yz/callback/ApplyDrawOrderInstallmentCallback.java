/*
 * Listener for withdrawing order installment income: onSuccess gets
 * ApplyDrawOrderInstallmentResponse, onFailure a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.ApplyDrawOrderInstallmentResponse;

/**
 * 申请提取订单分期：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface ApplyDrawOrderInstallmentCallback {

    void onSuccess(ApplyDrawOrderInstallmentResponse response);

    void onFailure(int code, String message);
}
