package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.content.Context;

/**
 * The notification check of util.NotificationsUtils, under the names MainFragment uses.
 */
public class NotificationsUtils extends com.dalvoto.morebeauty.util.NotificationsUtils {

    /**
     * The check for Android 8 and later: areNotificationsEnabled covers the app's switch there
     * too, so it is the same check.
     */
    public static boolean isEnableV26(Context context) {
        return isNotificationEnabled(context);
    }
}
