package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served by any registry here).
 * Platform sign-in and sharing are not rebuilt: no platform app is present, so a sign-in answers,
 * on the main thread, onStart then onError with a Throwable saying the platform is not available
 * here.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, 0, notAvailable(platform));
            }
        });
    }

    /**
     * Nothing comes back from a platform app here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static Throwable notAvailable(SHARE_MEDIA platform) {
        return new UnsupportedOperationException(platform + " is not available here");
    }
}
