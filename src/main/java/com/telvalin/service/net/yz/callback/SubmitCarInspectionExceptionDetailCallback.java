/*
 * Listener for submitting inspection exception details: onSuccess gets
 * SubmitCarInspectionExceptionDetailResponse, onFailure a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.SubmitCarInspectionExceptionDetailResponse;

/**
 * 提交验车异常明细：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface SubmitCarInspectionExceptionDetailCallback {

    void onSuccess(SubmitCarInspectionExceptionDetailResponse response);

    void onFailure(int code, String message);
}
