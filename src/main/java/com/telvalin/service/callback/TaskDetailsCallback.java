/*
 * Success hands over the filled task details; failure gives only a code and a message, with
 * nothing partly filled.
 */
package com.telvalin.service.callback;

import com.telvalin.service.bean.ReturnApplicationTaskDetailsInfo;

/**
 * 返厂还车任务详情：成功时给出详情，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface TaskDetailsCallback {

    void getTaskDetailSuccess(ReturnApplicationTaskDetailsInfo info);

    void getTaskDetailFailed(int code, String message);
}
