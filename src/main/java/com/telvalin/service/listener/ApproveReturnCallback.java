/*
 * List-page callback for ServiceApiClient.approveReturnApplication, called on the main thread.
 */
package com.telvalin.service.listener;

/**
 * 审核返厂还车申请（还车申请列表）：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface ApproveReturnCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
