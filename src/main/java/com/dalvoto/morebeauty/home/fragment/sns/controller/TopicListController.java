/*
 * Callbacks for a topic-list request: the parsed bean on success, a message on failure.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import com.dalvoto.morebeauty.home.fragment.sns.bean.TopicListBean;

public interface TopicListController {
    void topicListSuccess(TopicListBean mMessageListBean);
    void topicListFailure(String msg);
}
