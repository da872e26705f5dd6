/*
 * Posts a mobile number and a check type to the check-mobile endpoint, and returns the parsed
 * BaseBean or an error message through a CheckMobileController. setCheckMobileParams fills the map
 * that checkMobile later sends, so it must be called first.
 */
package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.info.controller.CheckMobileController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.register.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号检测的ModelImpl
 */

public class CheckMobileModelImpl implements CheckMobileModel {
    private Map<String, String> params;
    @Override
    public void checkMobile(final CheckMobileController checkMobileController, Context context) {
        String path = context.getString(R.string.service_host_address)
                .concat(context.getString(R.string.checkMobile));

        // The response is parsed into BaseBean and passed on as it is, without this class
        // inspecting its contents.
        MyOkHttp.get().post(context, path, params, new GsonResponseHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean response) {
                checkMobileController.checkMobileSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                checkMobileController.checkMobileFail(error_msg);
            }
        });
    }

    @Override
    public void setCheckMobileParams(String mobile, String check_type) {
        // A new map per call keeps the mobile and check_type pair consistent.
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("check_type", check_type);
    }

}
