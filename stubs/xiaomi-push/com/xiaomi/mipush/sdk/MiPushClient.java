package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk, not served by any registry
 * here). Xiaomi push is not rebuilt: registering gets no registration id (no token ever arrives)
 * and an alias is not set; each call only writes a line to the app's logger, if one is set.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        log("registerPush: Xiaomi push is not available here, no registration id");
    }

    public static void setAlias(Context context, String alias, String category) {
        log("setAlias: Xiaomi push is not available here");
    }

    private static void log(String line) {
        if (Logger.logger != null) {
            Logger.logger.log(line);
        }
    }
}
