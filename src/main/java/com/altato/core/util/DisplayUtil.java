/*
 * Reads screen sizes from the static context, so init must run first; before that, metrics()
 * throws a NullPointerException. getStatusHeight uses the activity passed to it instead.
 */
package com.altato.core.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes, read from the metrics of the context given to init (the application).
 */
public class DisplayUtil {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    private static DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, which truncates
     * to 8.
     */
    public static int dip2px(int dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * 状态栏高度，取系统资源 status_bar_height，没有时为0
     */
    public static int getStatusHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
