/*
 * Success hands over the whole settlement header; failure gives only a code and a message.
 */
package com.telvalin.service.callback;

import com.telvalin.service.bean.SettleAccountsBasicInfo;

/**
 * 结算单基本信息：成功时给出结算单，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface SettleAccountsBasicCallback {

    void onSuccess(SettleAccountsBasicInfo info);

    void onFailure(int code, String message);
}
