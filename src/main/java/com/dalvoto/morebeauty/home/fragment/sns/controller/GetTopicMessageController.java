/*
 * Callback pair for the new-comment count request: receives the parsed response, or an error
 * string on failure.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import com.dalvoto.morebeauty.home.fragment.sns.bean.GetTopicMessageBean;

public interface GetTopicMessageController {
    void getTopicMessageSuccess(GetTopicMessageBean getTopicMessageBean);
    void getTopicMessageFailure(String errCache);
}
