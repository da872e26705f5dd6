/*
 * Callback pair for WeChat binding: one receives the parsed BindWeChatBean reply, the other a
 * failure message string.
 */
package com.dalvoto.morebeauty.info.controller;

import com.dalvoto.morebeauty.info.bean.BindWeChatBean;

/**
 * Results of BindWeChatModel.bindWeChat.
 */
public interface BindWeChatController {
    void bindWeChatSuccess(BindWeChatBean bindWeChatBean);

    void bindWeChatFail(String result);
}
