package com.telvalin.service.net.result;

/**
 * 修改还车任务状态的结果（只有 resultCode 与 message）
 */
public class RefundResult extends ApiResult {
}
