/*
 * Sends the stored mobile number and password pair either as a new registration or as a password
 * reset, through MyOkHttp POSTs to different endpoints. Both calls read the same params map, so
 * setRegisterParams must run first. register parses a RegisterBean and reports onRegisterSuccess,
 * while findPassword parses a BaseBean and reports onFindPasswordSuccess.
 */
package com.dalvoto.morebeauty.register.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.bean.RegisterBean;
import com.dalvoto.morebeauty.register.controller.SetPasswordController;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordModelImpl implements SetPasswordModel {

    /**
     * Shared by register and findPassword; it is null until setRegisterParams runs.
     */
    private Map<String,String> params;

    @Override
    public void register(final SetPasswordController setPasswordController, Context context) {
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.register));
        MyOkHttp.get().post(context, url, params, new GsonResponseHandler<RegisterBean>() {
            @Override
            public void onSuccess(int statusCode, RegisterBean registerBean) {
                setPasswordController.onRegisterSuccess(registerBean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                setPasswordController.onRegisterFailed(error_msg);
            }
        });
    }

    @Override
    public void setRegisterParams(String mobile, String password, String c_password) {
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("c_password", c_password);
    }

    @Override
    public void findPassword(final SetPasswordController setPasswordController, Context context) {
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.getNewPassword));
        // This uses the same map as register, so the reset request carries mobile, password and
        // c_password only.
        MyOkHttp.get().post(context, url, params, new GsonResponseHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean baseBean) {
                setPasswordController.onFindPasswordSuccess(baseBean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed reset is reported through onRegisterFailed, the same callback as a
                // failed registration.
                setPasswordController.onRegisterFailed(error_msg);
            }
        });
    }
}
