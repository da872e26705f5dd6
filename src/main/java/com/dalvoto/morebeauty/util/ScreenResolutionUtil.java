/*
 * Fills a DisplayMetrics with the default display's size and density, read through the window
 * manager.
 */
package com.dalvoto.morebeauty.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Size of the whole display in pixels.
 */
public class ScreenResolutionUtil {

    public static DisplayMetrics getWindowDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics writes into the object passed in, which is why a fresh one is made first.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
