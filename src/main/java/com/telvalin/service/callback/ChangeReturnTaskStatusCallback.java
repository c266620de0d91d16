/*
 * onSuccess carries no data, so the new status is not sent back here.
 */
package com.telvalin.service.callback;

/**
 * 修改还车任务状态：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface ChangeReturnTaskStatusCallback {

    void onSuccess();

    void onError(int code, String message);
}
