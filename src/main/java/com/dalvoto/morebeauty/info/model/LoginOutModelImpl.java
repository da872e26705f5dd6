/*
 * Sends a logout GET request and forwards the parsed BaseBean or the error message to a
 * LoginOutController.
 */
package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.info.controller.LoginOutController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * 退出登录的ModelImpl
 */

public class LoginOutModelImpl implements LoginOutModel {
    @Override
    public void loginOut(final LoginOutController loginOutController, Context context) {
        String host = context.getString(R.string.service_host_address);
        // The endpoint URL is the host resource followed by the logout path resource.
        String path = host.concat(context.getString(R.string.loginOut));

        // No query parameters are sent, so unlike the other models here no setup call is needed
        // before loginOut.
        MyOkHttp.get().get(context, path, null, new GsonResponseHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean response) {
                loginOutController.onLoginOutSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                loginOutController.onLoginOutFailure(error_msg);
            }
        });
    }
}
