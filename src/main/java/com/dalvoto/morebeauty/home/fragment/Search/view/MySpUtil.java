/*
 * Reads and writes single strings in one private SharedPreferences file reached through the
 * Application instance; keeping the count and the numbered keys in step is left to the callers.
 */
package com.dalvoto.morebeauty.home.fragment.Search.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.altato.core.base.Application;

/**
 * 搜索历史的存储：键 "number" 为条数，键 "0".."number-1" 为各条搜索词（0 最早）
 */
public class MySpUtil {
    private static final String NAME = "search_history";

    private static SharedPreferences preferences() {
        return Application.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否已有搜索历史
     */
    public static boolean hasdate() {
        // True once the count has been written, even as 0, until clearAppPreferences runs.
        return preferences().contains("number");
    }

    public static String getCustomAppProfile(String key) {
        // A missing key reads as an empty string.
        return preferences().getString(key, "");
    }

    public static void addCustomAppProfile(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void clearAppPreferences() {
        preferences().edit().clear().apply();
    }
}
