/*
 * Fetches the current SNS user's nickname and avatar with a GET request and forwards the parsed
 * GetSNSUserNickAndIconBean or the error text to the controller.
 */
package com.dalvoto.morebeauty.home.fragment.sns.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.sns.bean.GetSNSUserNickAndIconBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.GetSNSUserNickAndIconController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

public class GetSNSUserNickAndIconModel {

    /**
     * Holds no state, so one instance can serve repeated calls; each call builds its URL from
     * string resources.
     */
    public void getSNSUserNickAndIcon(final GetSNSUserNickAndIconController getSNSUserNickAndIconController, Context context) {
        String snsHost = context.getString(R.string.sns_host_address);
        String getSNSUserNickAndIconHttp = context.getString(R.string.get_sns_user_nick_and_icon);
        String getSNSUserNickAndIconUrl = snsHost.concat(getSNSUserNickAndIconHttp);
        // null is passed for the parameter map, so the request carries only the URL.
        MyOkHttp.get().get(context, getSNSUserNickAndIconUrl, null, new GsonResponseHandler<GetSNSUserNickAndIconBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                getSNSUserNickAndIconController.getSNSUserNickAndIconFailure(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, GetSNSUserNickAndIconBean response) {
                getSNSUserNickAndIconController.getSNSUserNickAndIconSuccess(response);
            }
        });
    }
}
