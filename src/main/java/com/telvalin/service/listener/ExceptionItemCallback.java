/*
 * Countdown events after a confirmation code is sent; progress carries the remaining milliseconds
 * between start and finish.
 */
package com.telvalin.service.listener;

/**
 * 发送确认码后的倒计时（TimeCount）：开始、每秒剩余时间、结束
 */
public interface ExceptionItemCallback {

    void sendConfirmationCodeStart();

    /**
     * @param millisUntilFinished 剩余毫秒数
     */
    void sendConfirmationCodeProgress(long millisUntilFinished);

    void sendConfirmationCodeFinish();
}
