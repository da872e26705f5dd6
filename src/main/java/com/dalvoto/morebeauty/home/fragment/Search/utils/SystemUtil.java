/*
 * Returns Build.BRAND as the system sets it, with no caching or change of case.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 手机品牌，例如 "HUAWEI"、"Xiaomi"
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
