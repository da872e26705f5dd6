/*
 * Loads one trend's details: setDeliverATopicParam stores the trend_id, then messageDetail sends
 * it with getNormal and reports through MessageDetailController.
 */
package com.dalvoto.morebeauty.home.fragment.sns.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.bean.MessageDetailBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.MessageDetailController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailModel {

    /**
     * Null until setDeliverATopicParam runs; each call replaces it, so only the latest trend_id is
     * sent.
     */
    private Map<String, String> params;

    public void setDeliverATopicParam(String trendId) {
        params = new HashMap<>();
        params.put("trend_id", trendId);
    }

    public void messageDetail(final MessageDetailController messageDetailController, Context context) {
        String bodyAddHost = context.getString(R.string.sns_host_address);
        String deliverATopicHttp = context.getString(R.string.message_detail);
        String deliverATopicUrl = bodyAddHost.concat(deliverATopicHttp);
        // Uses getNormal rather than post; MessageListUI opens the detail screen with an extra
        // under the same trend_id key name.
        MyOkHttp.get().getNormal(context, deliverATopicUrl, params, new GsonResponseHandler<MessageDetailBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                messageDetailController.messageDetailFailure(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MessageDetailBean response) {
                messageDetailController.messageDetailSuccess(response);
            }
        });
    }
}
