/*
 * Fetches the message list for MessageListUI with a POST and reports the parsed MessageListBean or
 * the error text through MessageListController.
 */
package com.dalvoto.morebeauty.home.fragment.sns.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.bean.MessageListBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.MessageListController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

public class MessageListModel {

    /**
     * Needs no setup call: no parameters are kept, and null is passed as the request map.
     */
    public void messageList(final MessageListController messageListController, Context context) {
        String bodyAddHost = context.getString(R.string.sns_host_address);
        String deliverATopicHttp = context.getString(R.string.message_list);
        // Host resource plus the message_list path.
        String deliverATopicUrl = bodyAddHost.concat(deliverATopicHttp);
        MyOkHttp.get().post(context, deliverATopicUrl, null, new GsonResponseHandler<MessageListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                messageListController.messageListFailure(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MessageListBean response) {
                // The bean is forwarded as is; MessageListUI checks err itself before showing
                // rows.
                messageListController.messageListSuccess(response);
            }
        });
    }

}
