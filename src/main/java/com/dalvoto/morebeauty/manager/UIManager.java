package com.dalvoto.morebeauty.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.altato.core.base.Application;

/**
 * Closes screens. The open screens are those that com.altato.core.base.Application keeps (every
 * BaseUI registers there through BaseActivity). Safe to call from any thread (the web page's JS
 * bridge calls popActivity from its own thread): the work is done on the main thread.
 */
public class UIManager {
    private static final UIManager instance = new UIManager();

    private UIManager() {
    }

    public static UIManager getInstance() {
        return instance;
    }

    /**
     * Whether a screen of this class is open.
     */
    public boolean isOpen(Class<?> cls) {
        for (Activity activity : Application.getInstance().getActivities()) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes every open screen of this class.
     */
    public void popActivity(final Class<?> cls) {
        onMain(new Runnable() {
            @Override
            public void run() {
                Application app = Application.getInstance();
                for (Activity activity : app.getActivities()) {
                    if (activity.getClass() == cls) {
                        app.removeActivity(activity);
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * Closes every open screen (leaving the app).
     */
    public void popAllActivity() {
        onMain(new Runnable() {
            @Override
            public void run() {
                Application.getInstance().removeALLActivity();
            }
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
