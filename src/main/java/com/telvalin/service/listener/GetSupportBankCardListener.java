/*
 * ServiceApiClient.queryDrawRole forwards the result's item list unchanged, so onSuccess must
 * accept null.
 */
package com.telvalin.service.listener;

import java.util.ArrayList;

/**
 * 支持的银行：成功时给出银行名称列表（没有时为 null），失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetSupportBankCardListener {

    void onSuccess(ArrayList<String> bankNames);

    void onFailure(int code, String message);
}
