/*
 * Callbacks for a WeChat login request: a result bean on success or a message string on failure.
 */
package com.dalvoto.morebeauty.info.controller;

import com.dalvoto.morebeauty.login.bean.WeChatLoginBean;

public interface WeChatLoginController {
    void weChatLoginSuccess(WeChatLoginBean weChatBean);
    void weChatLoginFail(String result);
}
