package com.altato.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Base application: keeps the instance, shows toasts from anywhere, and keeps the activities that
 * are open (each BaseActivity adds itself in onCreate and removes itself in onDestroy), so they
 * can all be closed at once. It also counts the started activities, to tell when the app is in the
 * background.
 */
public class Application extends android.app.Application {
    private static Application instance;
    private final List<Activity> activities = new LinkedList<>();
    private int startedActivities;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Network callbacks may come on any thread, so the toast is posted to the main thread.
     */
    public static void showToast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * false once no activity of the app is visible (between onStart and onStop).
     */
    public boolean isAppOnForeground() {
        return startedActivities > 0;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The open activities, oldest first (a copy).
     */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    /**
     * 关闭所有打开的Activity
     */
    public void removeALLActivity() {
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : open) {
            activity.finish();
        }
    }
}
