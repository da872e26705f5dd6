package com.coloros.mcssdk.callback;

/**
 * Stand-in for OPPO push's PushCallback (com.coloros.mcssdk, not served by any registry here): the
 * registration result; response code 0 means registered with the id given.
 */
public interface PushCallback {
    void onRegister(int responseCode, String registerID);
}
