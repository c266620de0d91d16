/*
 * Listener for the contract management list: success hands over GetContractManagementListResponse,
 * failure a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetContractManagementListResponse;

/**
 * 获取合同管理列表：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetContractManagementListCallback {

    void onSuccess(GetContractManagementListResponse response);

    void onFailure(int code, String message);
}
