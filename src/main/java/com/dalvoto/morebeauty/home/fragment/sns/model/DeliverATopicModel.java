/*
 * Publishes a new topic: setDeliverATopicParam stores the text under the key context, then
 * deliverATopic posts it to the SNS server and reports back through DeliverATopicController.
 */
package com.dalvoto.morebeauty.home.fragment.sns.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.bean.DeliverATopicBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.DeliverATopicController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class DeliverATopicModel {

    /**
     * Replaced on each setDeliverATopicParam call, so a send carries the most recent text; it is
     * null until that first call.
     */
    private Map<String, String> params;

    public void setDeliverATopicParam(String deliverTopic) {
        params = new HashMap<>();
        params.put("context", deliverTopic);
    }

    public void deliverATopic(final DeliverATopicController deliverATopicController, Context context) {

        String bodyAddHost = context.getString(R.string.sns_host_address);
        String deliverATopicHttp = context.getString(R.string.deliver_a_topic);
        // Host string resource plus the deliver_a_topic path.
        String deliverATopicUrl = bodyAddHost.concat(deliverATopicHttp);
        MyOkHttp.get().post(context, deliverATopicUrl, params, new GsonResponseHandler<DeliverATopicBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Only the error text reaches the controller; DeliverATopicUI shows it and
                // re-enables its publish button.
                deliverATopicController.deliverATopicFailure(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, DeliverATopicBean response) {
                deliverATopicController.deliverATopicSuccess(response);
            }
        });

    }

}
