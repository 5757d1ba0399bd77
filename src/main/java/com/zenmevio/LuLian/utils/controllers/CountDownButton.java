package com.zenmevio.LuLian.utils.controllers;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * @function 获取验证码倒计时按钮
 * start() runs a 60 s countdown that shows the remaining seconds, then puts the button's own
 * text back. The countdown begins with the timer's first tick, which the main looper delivers
 * after start() returns: isFinish() stays true until then, so VerifyPhoneActivity's
 * "start(); if (isFinish()) request code" still requests the code. A start() while one is
 * pending or running does nothing.
 */
public class CountDownButton extends Button {
    private static final long TOTAL = 60 * 1000;
    private static final long INTERVAL = 1000;

    private CountDownTimer timer;
    private boolean started = false;   // start() called and not finished yet
    private boolean counting = false;  // first tick has arrived
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        normalText = getText();
        timer = new CountDownTimer(TOTAL, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                counting = true;
                setText(String.format("%ds", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
        timer.start();
    }

    //true 表示没有在倒计时
    public boolean isFinish() {
        return !counting;
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (started) {
            setText(normalText);
        }
        started = false;
        counting = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
