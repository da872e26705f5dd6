/*
 * Callback pair for the message detail request: receives the parsed response, or an error string
 * otherwise.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import com.dalvoto.morebeauty.home.fragment.sns.bean.MessageDetailBean;

public interface MessageDetailController {
    void messageDetailSuccess(MessageDetailBean messageDetailBean);
    void messageDetailFailure(String errCache);
}
