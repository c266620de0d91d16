/*
 * ServiceApiClient.bindBankCard calls one of these per request, on the main thread.
 */
package com.telvalin.service.listener;

/**
 * 绑定银行卡：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface BindBankCardListener {

    void onSuccess();

    void onFailure(int code, String message);
}
