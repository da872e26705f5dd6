/*
 * Callback pair for logging out: one receives the parsed BaseBean reply, the other a failure
 * message.
 */
package com.dalvoto.morebeauty.info.controller;

import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Results of LoginOutModel.loginOut.
 */
public interface LoginOutController {
    void onLoginOutSuccess(BaseBean baseBean);

    void onLoginOutFailure(String result);
}
