/*
 * Callback pair for posting a comment: receives the parsed response, or an error string on
 * failure.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import com.dalvoto.morebeauty.home.fragment.sns.bean.DeliverASpeechBean;

public interface DeliverASpeechController {
    void deliverASpeechSuccess(DeliverASpeechBean deliverASpeechBean);
    void deliverASpeechFailure(String errCache);
}
