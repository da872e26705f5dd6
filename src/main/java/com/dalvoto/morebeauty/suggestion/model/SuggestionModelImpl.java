/*
 * Posts the text stored by setSuggestionParams as the "content" form value to the service host's
 * feedback path using MyOkHttp. The reply is parsed into MessageBaseBean, and success or failure
 * is passed straight on to the controller.
 */
package com.dalvoto.morebeauty.suggestion.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.suggestion.bean.MessageBaseBean;
import com.dalvoto.morebeauty.suggestion.controller.SuggestionController;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈的ModelImpl
 */
public class SuggestionModelImpl implements SuggestionModel {

    /**
     * Stays null until setSuggestionParams runs, so that call must come before sendSuggestion.
     */
    private Map<String, String> params;

    @Override
    public void sendSuggestion(final SuggestionController suggestionController, Context context) {
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.feedback));
        MyOkHttp.get().post(context, url, params, new GsonResponseHandler<MessageBaseBean>() {
            @Override
            public void onSuccess(int statusCode, MessageBaseBean response) {
                suggestionController.onSendSuggestionSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                suggestionController.onSendSuggestionFailure(error_msg);
            }
        });
    }

    @Override
    public void setSuggestionParams(String content) {
        // A new map is built on each call, holding only the "content" key.
        params = new HashMap<>();
        params.put("content", content);
    }
}
