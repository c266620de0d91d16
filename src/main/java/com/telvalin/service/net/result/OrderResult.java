package com.telvalin.service.net.result;

/**
 * 获取验证码的结果（只有 resultCode 与 message）
 */
public class OrderResult extends ApiResult {
}
