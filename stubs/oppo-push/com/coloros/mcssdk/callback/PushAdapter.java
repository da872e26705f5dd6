package com.coloros.mcssdk.callback;

/**
 * Stand-in for OPPO push's PushAdapter (com.coloros.mcssdk, not served by any registry here): a
 * PushCallback that ignores everything, to override in part.
 */
public class PushAdapter implements PushCallback {
    @Override
    public void onRegister(int responseCode, String registerID) {
    }
}
