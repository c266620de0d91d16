package com.telvalin.service.net.result;

/**
 * 绑定银行卡的结果（只有 resultCode 与 message）
 */
public class CommonResult extends ApiResult {
}
