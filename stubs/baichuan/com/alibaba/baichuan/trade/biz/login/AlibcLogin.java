package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcLogin (not served by any registry here).
 * Taobao sign-in is not rebuilt: showLogin answers onFailure on the main thread and no one is ever
 * signed in (getSession is null); logout, having no session to end, answers onSuccess.
 */
public class AlibcLogin {
    public static final int LOGIN_NOT_AVAILABLE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(LOGIN_NOT_AVAILABLE, "Taobao sign-in is not available here");
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0);
            }
        });
    }

    public String getSession() {
        return null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
