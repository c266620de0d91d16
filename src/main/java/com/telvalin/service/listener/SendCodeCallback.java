/*
 * ServiceApiClient.getVerificationCode reports here on the main thread, with the body dropped.
 */
package com.telvalin.service.listener;

/**
 * 发送短信验证码：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface SendCodeCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
