package com.telvirex.library.utils;

import android.content.Context;

/**
 * Keeps the application context for the library's helpers.
 */
public class Utils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
