package com.dalvoto.morebeauty.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Disables the given TextView while counting and enables it again when the countdown ends.
 */
public class CustomCountDownTimer extends CountDownTimer {

    private TextView textView;

    /**
     * @param textView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CustomCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so a tick at 59999 ms shows 59, not 60.
        textView.setText("" + millisUntilFinished / 1000 + "" + "秒后重发");
        // Clickability is reset on every tick and restored only in onFinish, so the view cannot be
        // clicked mid-countdown.
        textView.setClickable(false);

    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
    }
}
