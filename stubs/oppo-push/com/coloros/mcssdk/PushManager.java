package com.coloros.mcssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.coloros.mcssdk.callback.PushCallback;

/**
 * Stand-in for OPPO push's PushManager (com.coloros.mcssdk, not served by any registry here). OPPO
 * push is not rebuilt: no device here supports it, and a registration answers, on the main thread,
 * with a failure code and no registration id.
 */
public class PushManager {
    /** Response code of a registration that could not be made. */
    public static final int ERROR_SERVICE_NOT_AVAILABLE = -1;
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void setAppKeySecret(String appKey, String appSecret) {
    }

    public void register(Context context, String appKey, String appSecret, final PushCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(ERROR_SERVICE_NOT_AVAILABLE, null);
            }
        });
    }
}
