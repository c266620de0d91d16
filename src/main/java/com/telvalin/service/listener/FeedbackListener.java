/*
 * ServiceApiClient.saveProductRecommendations reports here and drops the response body.
 */
package com.telvalin.service.listener;

/**
 * 提交意见反馈：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface FeedbackListener {

    void onSuccess();

    void onFailure(int code, String message);
}
