package com.telvalin.service.net.result;

/**
 * 确认成交的结果（只有 resultCode 与 message）
 */
public class PaymentResult extends ApiResult {
}
