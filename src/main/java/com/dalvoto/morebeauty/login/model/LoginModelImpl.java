/*
 * Posts the mobile number and password as a form to the login address through MyOkHttp. The parsed
 * RegisterBean or the error text is then passed on to the LoginController.
 */
package com.dalvoto.morebeauty.login.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.login.controller.LoginController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.register.bean.RegisterBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号密码登录的ModelImpl
 */
public class LoginModelImpl implements LoginModel {

    /**
     * Null until setLoginParams runs; if login is called first, MyOkHttp.post sends an empty form.
     */
    private Map<String, String> params;

    @Override
    public void login(final LoginController loginController, Context context) {
        // Host and path both come from string resources and are joined with no separator added, so
        // one of them must supply the slash.
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.login));
        MyOkHttp.get().post(context, url, params, new GsonResponseHandler<RegisterBean>() {
            @Override
            public void onSuccess(int statusCode, RegisterBean registerBean) {
                loginController.onLoginSuccess(registerBean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                loginController.onLoginFailed(error_msg);
            }
        });
    }

    @Override
    public void setLoginParams(String username, String password) {
        // A fresh map on each call, so calling again replaces both values instead of merging with
        // the old ones.
        params = new HashMap<>();
        params.put("mobile", username);
        params.put("password", password);
    }
}
