package com.telvalin.service.net.result;

/**
 * 结算提现申请的结果（只有 resultCode 与 message）
 */
public class StatusResult extends ApiResult {
}
