/*
 * Posts a mobile number, a password and its confirmation to the bind-mobile endpoint, and reports
 * the parsed BindMobileBean or the error message to a BindMobileController. setBindMobileParams
 * must run before bindMobile, since the request sends whatever map that call last built.
 */
package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.info.controller.BindMobileController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.register.bean.BindMobileBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号的ModelImpl
 */

public class BindMobileModelImpl implements BindMobileModel {
    private Map<String, String> params;

    @Override
    public void bindMobile(final BindMobileController bindMobileController, Context context) {
        // The URL joins the host resource with the bind-mobile path resource.
        String path = context.getString(R.string.service_host_address)
                .concat(context.getString(R.string.bindMobile));
        MyOkHttp.get().post(context, path, params, new GsonResponseHandler<BindMobileBean>() {
            @Override
            public void onSuccess(int statusCode, BindMobileBean response) {
                bindMobileController.bindMobileSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                bindMobileController.bindMobileFail(error_msg);
            }
        });

    }

    @Override
    public void setBindMobileParams(String mobile, String password, String c_password) {
        // Each call builds a new map, so the three fields always come from the same call.
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("c_password", c_password);
    }

}
