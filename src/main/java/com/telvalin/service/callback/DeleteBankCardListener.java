/*
 * Success returns no card data and no identifier.
 */
package com.telvalin.service.callback;

/**
 * 删除已绑定的银行卡：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface DeleteBankCardListener {

    void onBankCardDeleted();

    void onBankCardDeleteError(int code, String message);
}
