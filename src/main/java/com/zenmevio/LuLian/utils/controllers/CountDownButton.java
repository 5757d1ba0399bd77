package com.zenmevio.LuLian.utils.controllers;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * @function 获取验证码倒计时按钮
 * start() runs a 60 s countdown that shows the remaining seconds, then puts the button's own
 * text back; isFinish() is false from start() until then. A start() while one is running does
 * nothing.
 */
public class CountDownButton extends Button {
    private static final long TOTAL = 60 * 1000;
    private static final long INTERVAL = 1000;

    private CountDownTimer timer;
    private boolean counting = false;
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (counting) {
            return;
        }
        counting = true;
        normalText = getText();
        timer = new CountDownTimer(TOTAL, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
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
        if (counting) {
            setText(normalText);
        }
        counting = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
