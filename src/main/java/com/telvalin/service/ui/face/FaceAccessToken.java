package com.telvalin.service.ui.face;

/**
 * 人脸核身服务的 access token（FaceTokenManager.requestAccessToken 的结果）
 */
public class FaceAccessToken extends AccessToken2 {
}
