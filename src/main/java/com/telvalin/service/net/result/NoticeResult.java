package com.telvalin.service.net.result;

/**
 * 修改头像的结果（只有 resultCode 与 message）
 */
public class NoticeResult extends ApiResult {
}
