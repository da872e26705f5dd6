/*
 * Counts seconds down in a text view: setTime starts a one-second CountDownTimer that rewrites the
 * text each tick, and detaching the view cancels it.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 限时抢购倒计时，显示 "距结束 HH:mm:ss"；走完时通知 stopListener
 */
public class CountTimerView extends AppCompatTextView {
    private CountDownTimer timer;
    private stopListener listener;

    public interface stopListener {
        void isStop();
    }

    public CountTimerView(Context context) {
        super(context);
    }

    public CountTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param remainTime 剩余秒数；再次调用时重新开始计时
     */
    public void setTime(long remainTime) {
        // Cancelling first keeps two timers from writing the same text and calling the listener
        // twice.
        if (timer != null) {
            timer.cancel();
        }
        show(remainTime);
        timer = new CountDownTimer(remainTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 89400 ms left shows 90 s and 400 ms shows 1 s; zero appears only
                // in onFinish.
                show((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) {
                    listener.isStop();
                }
            }
        }.start();
    }

    public void getStopListener(stopListener listener) {
        this.listener = listener;
    }

    private void show(long seconds) {
        // E.g. 3725 seconds shows 01:02:05; hours do not wrap, so 100 hours shows 100.
        setText(String.format(Locale.CHINA, "距结束 %02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once cancelled, onFinish does not run, so the listener is not called for this run.
        if (timer != null) {
            timer.cancel();
        }
    }
}
