package com.telvalin.service.net.result;

/**
 * 排车的结果（只有 resultCode 与 message）
 */
public class DataResult extends ApiResult {
}
