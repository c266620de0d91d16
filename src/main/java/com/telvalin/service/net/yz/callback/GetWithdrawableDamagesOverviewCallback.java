/*
 * Listener for the withdrawable damages overview: onSuccess gets
 * GetWithdrawableDamagesOverviewResponse, onFailure a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetWithdrawableDamagesOverviewResponse;

/**
 * 获取可提现赔偿总览：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetWithdrawableDamagesOverviewCallback {

    void onSuccess(GetWithdrawableDamagesOverviewResponse response);

    void onFailure(int code, String message);
}
