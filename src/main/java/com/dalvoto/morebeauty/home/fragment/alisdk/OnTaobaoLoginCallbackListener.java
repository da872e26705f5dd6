/*
 * Callbacks for Taobao login and logout results; each failure reports a message and an integer
 * code.
 */
package com.dalvoto.morebeauty.home.fragment.alisdk;

public interface OnTaobaoLoginCallbackListener {
    void onLoginInSuccess(String session);

    void onLoginInFail(String message, int code);

    void loginOutSuc();

    void loginOutFail(String message, int code);
}
