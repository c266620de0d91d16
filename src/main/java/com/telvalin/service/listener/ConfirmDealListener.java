/*
 * ServiceApiClient.confirmDeal reports here and drops the response body before onSuccess.
 */
package com.telvalin.service.listener;

/**
 * 确认合同成交价：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface ConfirmDealListener {

    void onSuccess();

    void onFailure(int code, String message);
}
