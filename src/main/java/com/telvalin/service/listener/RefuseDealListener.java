/*
 * ServiceApiClient.refuseDeal reports here and drops the response body before onSuccess.
 */
package com.telvalin.service.listener;

/**
 * 拒绝合约成交：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface RefuseDealListener {

    void onSuccess();

    void onFailure(int code, String message);
}
