/*
 * ServiceApiClient.queryBasicVehicleInfo passes the whole result to onSuccess on the main thread;
 * failures carry deliver's codes.
 */
package com.telvalin.service.listener;

import com.telvalin.service.net.result.ContractDetailResult;

/**
 * 按车架号查询车型库：成功时给出结果（各字段含义见 ContractDetailResult），失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface QueryBasicVehicleInfoCallback {

    void onSuccess(ContractDetailResult result);

    void onFailure(int code, String message);
}
