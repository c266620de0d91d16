package com.telvalin.service.net.result;

/**
 * 删除银行卡的结果（只有 resultCode 与 message）
 */
public class VerifyResult extends ApiResult {
}
