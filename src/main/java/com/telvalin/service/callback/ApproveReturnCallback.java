/*
 * Success carries no payload, so nothing about the approved task comes back through this
 * interface.
 */
package com.telvalin.service.callback;

/**
 * 审核返厂还车申请（还车任务详情页）：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface ApproveReturnCallback {

    void approveReturnSuccess();

    void approveReturnFailed(int code, String message);
}
