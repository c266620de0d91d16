/*
 * Wraps a settlement's basic details in the usual result code and message, and carries the shared
 * SettleAccountsBasicInfo bean directly as data instead of a nested holder class.
 */
package com.telvalin.service.net.yz.model;

import com.telvalin.service.bean.SettleAccountsBasicInfo;

/**
 * 结算单基本信息
 */
public class GetSettleAccountsBasicInfoResponse {

    private int resultCode;
    private String message;
    private SettleAccountsBasicInfo data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public SettleAccountsBasicInfo getData() {
        return data;
    }
}
