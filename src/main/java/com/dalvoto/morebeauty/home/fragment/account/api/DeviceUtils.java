package com.dalvoto.morebeauty.home.fragment.account.api;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Device helpers: getUniqueId is the one of com.altato.net.help.DeviceUtils.
 */
public class DeviceUtils extends com.altato.net.help.DeviceUtils {

    /**
     * Name of the process this app runs in, which is the package name for the main process.
     */
    public static String getAppProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
