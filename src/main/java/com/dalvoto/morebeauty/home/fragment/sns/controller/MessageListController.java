/*
 * Callback pair for the message list request: receives the parsed response, or an error string
 * otherwise.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import com.dalvoto.morebeauty.home.fragment.sns.bean.MessageListBean;

public interface MessageListController {
    void messageListSuccess(MessageListBean messageListBean);
    void messageListFailure(String errCache);
}
