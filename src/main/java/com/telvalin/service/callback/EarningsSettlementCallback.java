/*
 * Success hands over the filled settlement info; failure gives only a code and a message, with no
 * partial info.
 */
package com.telvalin.service.callback;

import com.telvalin.service.bean.EarningsSettlementInfo;

/**
 * 合同结算信息：成功时给出结算信息，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface EarningsSettlementCallback {

    void onSuccess(EarningsSettlementInfo info);

    void onError(int code, String message);
}
