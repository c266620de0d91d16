package com.telvalin.service.listener;

/**
 * 注册或登录：成功时 token 与 userId 已存入 UserSession；失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface LoginListener {

    void onSuccess();

    void onFailure(int code, String message);
}
