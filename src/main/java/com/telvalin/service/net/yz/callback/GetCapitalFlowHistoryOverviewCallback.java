/*
 * Listener for the fund-flow overview: onSuccess gets GetCapitalFlowHistoryOverviewResponse,
 * onFailure an error code and its message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetCapitalFlowHistoryOverviewResponse;

/**
 * 获取资金流水总览：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetCapitalFlowHistoryOverviewCallback {

    void onSuccess(GetCapitalFlowHistoryOverviewResponse response);

    void onFailure(int code, String message);
}
