/*
 * Requests topic messages from the SNS server with a POST and hands the parsed GetTopicMessageBean
 * or the error text to GetTopicMessageController.
 */
package com.dalvoto.morebeauty.home.fragment.sns.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.bean.GetTopicMessageBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.GetTopicMessageController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

public class GetTopicMessageModel {

    public void getTopicMessage(final GetTopicMessageController getTopicMessageController, Context context) {
        String getTopicMessageHost = context.getString(R.string.sns_host_address);
        String getTopicMessageHttp = context.getString(R.string.get_topic_message);
        // The endpoint is the sns_host_address resource followed by get_topic_message.
        String getTopicMessageUrl = getTopicMessageHost.concat(getTopicMessageHttp);
        // A POST with a null parameter map, so nothing has to be set before calling
        // getTopicMessage.
        MyOkHttp.get().post(context, getTopicMessageUrl, null, new GsonResponseHandler<GetTopicMessageBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // statusCode is dropped; the controller receives only the message.
                getTopicMessageController.getTopicMessageFailure(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, GetTopicMessageBean response) {
                getTopicMessageController.getTopicMessageSuccess(response);
            }
        });
    }
}
