/*
 * Income-detail callback for ServiceApiClient.applyDraw; failures arrive through onFailure.
 */
package com.telvalin.service.listener;

/**
 * 结算提现（收入明细页）：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface WithdrawCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
