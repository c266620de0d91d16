/*
 * Success has no payload, so no verification state comes back here.
 */
package com.telvalin.service.callback;

/**
 * 提交实名认证：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface RequestCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
