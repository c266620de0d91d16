/*
 * The settlement-sheet overload of ServiceApiClient.applyDraw reports here, and its failures
 * arrive through onError on the main thread.
 */
package com.telvalin.service.callback;

/**
 * 结算提现（结算单页）：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface WithdrawCallback {

    void onSuccess();

    void onError(int code, String message);
}
