/*
 * Listener for the contract management overview: onSuccess gets
 * GetContractManagementOverviewResponse, onFailure an int code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetContractManagementOverviewResponse;

/**
 * 获取合同管理总览：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetContractManagementOverviewCallback {

    void onSuccess(GetContractManagementOverviewResponse response);

    void onFailure(int code, String message);
}
