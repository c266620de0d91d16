package com.telvalin.service.net.result;

/**
 * 实名认证的结果（只有 resultCode 与 message）
 */
public class ContractResult extends ApiResult {
}
