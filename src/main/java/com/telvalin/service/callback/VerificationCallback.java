/*
 * Success carries no payload about the verified return.
 */
package com.telvalin.service.callback;

/**
 * 门店核验还车（客户验证码与证件照）：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface VerificationCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
