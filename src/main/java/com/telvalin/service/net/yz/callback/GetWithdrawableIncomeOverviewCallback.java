/*
 * Listener for the withdrawable income overview: success hands over
 * GetWithdrawableIncomeOverviewResponse, failure an int code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetWithdrawableIncomeOverviewResponse;

/**
 * 获取可提现收益总览：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetWithdrawableIncomeOverviewCallback {

    void onSuccess(GetWithdrawableIncomeOverviewResponse response);

    void onFailure(int code, String message);
}
