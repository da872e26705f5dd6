/*
 * Posts text for a trend to the SNS server: callers fill the parameter map with
 * setDeliverATopicParam, optionally add reply_id, then call deliverASpeech, which sends the map
 * and hands the parsed reply or the error text to the controller.
 */
package com.dalvoto.morebeauty.home.fragment.sns.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.bean.DeliverASpeechBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.DeliverASpeechController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class DeliverASpeechModel {

    /**
     * Null until setDeliverATopicParam runs; every call to it starts a new map, dropping any
     * earlier reply_id.
     */
    private Map<String, String> params;

    public void setDeliverATopicParam(String deliverTopic, String trendId) {
        params = new HashMap<>();
        params.put("context", deliverTopic);
        params.put("trend_id", trendId);
    }

    /**
     * For a reply: adds the id of the answered comment; call after setDeliverATopicParam.
     */
    public void setReplyParam(String replyId) {
        params.put("reply_id", replyId);
    }

    public void deliverASpeech(final DeliverASpeechController deliverASpeechController, Context context) {
        String deliverASpeechHost = context.getString(R.string.sns_host_address);
        String deliverASpeechHttp = context.getString(R.string.deliver_a_speech);
        // The URL is the sns_host_address string resource followed by the deliver_a_speech path.
        String deliverASpeechUrl = deliverASpeechHost.concat(deliverASpeechHttp);
        MyOkHttp.get().post(context, deliverASpeechUrl, params, new GsonResponseHandler<DeliverASpeechBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // error_msg is passed through unchanged; the status code is not forwarded to the
                // controller.
                deliverASpeechController.deliverASpeechFailure(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, DeliverASpeechBean response) {
                deliverASpeechController.deliverASpeechSuccess(response);
            }
        });
    }
}
