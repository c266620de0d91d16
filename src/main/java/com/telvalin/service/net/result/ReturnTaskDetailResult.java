/*
 * Carries one ReturnApplicationTaskDetailsInfo alongside ApiResult's code and message; the field
 * has no default, so callers must check getTaskDetail for null first.
 */
package com.telvalin.service.net.result;

import com.telvalin.service.bean.ReturnApplicationTaskDetailsInfo;

/**
 * 返厂还车任务详情的结果；应答没有 data 时 taskDetail 为 null。
 */
public class ReturnTaskDetailResult extends ApiResult {
    private ReturnApplicationTaskDetailsInfo taskDetail;

    public ReturnApplicationTaskDetailsInfo getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(ReturnApplicationTaskDetailsInfo taskDetail) {
        this.taskDetail = taskDetail;
    }
}
