/*
 * Loads one page of the topic list: setTopicListParam stores the page number as text, then
 * topicList sends it with getNormal and forwards the parsed TopicListBean or the error text to
 * TopicListController.
 */
package com.dalvoto.morebeauty.home.fragment.sns.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.bean.TopicListBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.TopicListController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class TopicListModel {

    /**
     * Null until setTopicListParam runs; each call replaces the map, so paging means calling it
     * again, e.g. with "2", before the next topicList.
     */
    private Map<String, String> params;

    public void setTopicListParam(String page) {
        params = new HashMap<>();
        params.put("page", page);
    }

    public void topicList(final TopicListController topicListController, Context context) {
        String topicListHost = context.getString(R.string.sns_host_address);
        String topicListHttp = context.getString(R.string.topic_list);
        // Host resource plus the topic_list path.
        String topicListUrl = topicListHost.concat(topicListHttp);
        MyOkHttp.get().getNormal(context, topicListUrl, params, new GsonResponseHandler<TopicListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                topicListController.topicListFailure(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, TopicListBean response) {
                topicListController.topicListSuccess(response);
            }
        });
    }
}
