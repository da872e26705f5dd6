/*
 * Callback pair for publishing a topic: receives the parsed response, or an error string
 * otherwise.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import com.dalvoto.morebeauty.home.fragment.sns.bean.DeliverATopicBean;

public interface DeliverATopicController {
    void deliverATopicSuccess(DeliverATopicBean deliverATopicBean);
    void deliverATopicFailure(String errCache);
}
