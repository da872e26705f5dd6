package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK (not served by any registry here).
 * The trade service is not rebuilt (see AlibcTrade); initialising only marks the SDK ready here,
 * which always succeeds: the callback hears onSuccess on the main thread.
 */
public class AlibcTradeSDK {
    private static boolean initialized;

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        initialized = true;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public static void destory() {
        initialized = false;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
