package com.huawei.android.hms.agent;

import android.app.Application;

/**
 * Stand-in for Huawei's HMSAgent (not served by any registry here). Huawei mobile services are not
 * rebuilt: init reports false (not connected) and no push token ever arrives.
 */
public final class HMSAgent {

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        return false;
    }
}
