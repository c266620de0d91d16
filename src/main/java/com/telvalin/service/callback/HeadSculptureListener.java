/*
 * Success carries no image data about the new avatar.
 */
package com.telvalin.service.callback;

/**
 * 修改头像：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface HeadSculptureListener {

    void onSuccess();

    void onFailure(int code, String message);
}
