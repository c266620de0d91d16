package com.telvalin.service.net.result;

/**
 * 修改车辆回程时间的结果（只有 resultCode 与 message）
 */
public class AccountResult extends ApiResult {
}
