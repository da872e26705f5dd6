package com.telvirex.library.utils;

import android.content.Context;

/**
 * The library's init call; none of the helpers used here reads the context.
 */
public class Utils {

    public static void init(Context ctx) {
    }
}
