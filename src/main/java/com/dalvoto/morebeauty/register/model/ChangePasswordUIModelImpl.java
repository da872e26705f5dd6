/*
 * Posts a password change to the server through MyOkHttp using form values stored by setParam, and
 * forwards the parsed BaseBean or the error message to the controller. setParam must be called
 * before changePassword, because params stays null until then. Each changePassword sends whatever
 * setParam stored last.
 */
package com.dalvoto.morebeauty.register.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.controller.ChangePasswordUIController;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordUIModelImpl implements ChangePasswordUIModel {

    private Map<String, String> params;

    @Override
    public void changePassword(final ChangePasswordUIController changePasswordUIController, Context context) {
        // The endpoint is the host string resource with the update-password path resource
        // appended.
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.updatePassword));
        MyOkHttp.get().post(context, url, params, new GsonResponseHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean baseBean) {
                changePasswordUIController.changePasswordSuccess(baseBean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                changePasswordUIController.changePasswordFailure(error_msg);
            }
        });
    }

    @Override
    public void setParam(String mobile, String password, String c_password, String oldPassword) {
        // A fresh map per call replaces any earlier values rather than merging with them.
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("c_password", c_password);
        params.put("old_password", oldPassword);
    }
}
