/*
 * Only onProgress must be implemented; the defaults route onUploadStart to onStart and
 * onUploadFinished to onComplete, both empty, so overriding onUploadStart bypasses onStart.
 */
package com.telvalin.service.net.upload;

/**
 * 文件上传的进度与结果，在上传线程上回调（界面自己切回主线程）。
 * 界面用两套名字实现它：onUploadStart/onUploadFinished 或 onStart/onComplete，前者默认转给后者。
 */
public interface UploadListener {

    default void onUploadStart() {
        onStart();
    }

    default void onStart() {
    }

    /**
     * 已发送的字节数与文件总字节数
     */
    void onProgress(long current, long total);

    /**
     * success 为真时 result.getData() 是文件的地址；失败时 result 可能为空，或带着后台的提示
     */
    default void onUploadFinished(boolean success, UploadResult result) {
        onComplete(success, result);
    }

    default void onComplete(boolean success, UploadResult result) {
    }
}
