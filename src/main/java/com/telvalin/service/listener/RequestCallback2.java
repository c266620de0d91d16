package com.telvalin.service.listener;

/**
 * 车辆申请上架：成功或失败（resultCode，网络失败为 -1，和提示）。
 * 失败交给 onFailure；调用方有的只写了 onError，所以 onFailure 默认转给 onError。
 */
public interface RequestCallback2 {

    void onSuccess();

    default void onFailure(int code, String message) {
        onError(code, message);
    }

    default void onError(int code, String message) {
    }
}
