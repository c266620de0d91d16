/*
 * Listener for contract details: onSuccess receives GetContractInfoResponse, onFailure a numeric
 * code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetContractInfoResponse;

/**
 * 获取合同详情：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetContractInfoCallback {

    void onSuccess(GetContractInfoResponse response);

    void onFailure(int code, String message);
}
