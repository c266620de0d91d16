/*
 * Counts down a given span and forwards the start, each tick's remaining milliseconds and the
 * finish to an ExceptionItemCallback. The callback must be set before start(), since ticks call it
 * unchecked.
 */
package com.telvalin.service.ui.view;

import android.os.CountDownTimer;

import com.telvalin.service.listener.ExceptionItemCallback;

public class TimeCount extends CountDownTimer {

    private ExceptionItemCallback sendConfirmationCodeListener;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//第一个参数是毫秒数，第二参数为间隔毫秒数
    }

    public void setSendConfirmationCodeListener(ExceptionItemCallback sendConfirmationCodeListener) {
        this.sendConfirmationCodeListener = sendConfirmationCodeListener;
        // Start is reported as soon as the callback is assigned, not when start() runs.
        sendConfirmationCodeListener.sendConfirmationCodeStart();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        sendConfirmationCodeListener.sendConfirmationCodeProgress(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        //计时完毕时触发
        sendConfirmationCodeListener.sendConfirmationCodeFinish();
    }
}
