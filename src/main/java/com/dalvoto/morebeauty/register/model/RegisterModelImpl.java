/*
 * Requests a phone verification code and later validates the code the user enters, each as a
 * MyOkHttp POST whose result goes to a RegisterController. The two requests keep separate
 * parameter maps. setParams builds the signed code request and must run before getPhoneCode, while
 * setValidateParams must run before validateCode. Failures from both requests go to the same
 * onFailed callback.
 */
package com.dalvoto.morebeauty.register.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;
import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.bean.MobileCodeBean;
import com.dalvoto.morebeauty.register.controller.RegisterController;
import com.dalvoto.morebeauty.util.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class RegisterModelImpl implements RegisterModel {

    private Map<String, String> params;
    private Map<String, String> validateParams;

    @Override
    public void getPhoneCode(final RegisterController listener, Context context) {
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.sendCode));
        MyOkHttp.get().post(context, url, params, new GsonResponseHandler<MobileCodeBean>() {
            @Override
            public void onSuccess(int statusCode, MobileCodeBean mobileCodeBean) {
                listener.onGetPhoneCodeSuccess(mobileCodeBean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                listener.onFailed(error_msg);
            }
        });
    }

    @Override
    public void setParams(String mobile, String verify) {
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code_type", "1");
        params.put("send_type", "1");
        params.put("verify", verify);
        // ttl is the current Unix time in whole seconds, truncated by integer division, e.g. 12345
        // ms becomes "12".
        String ttl = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("ttl", ttl);
        // The signature covers mobile, code_type, send_type and ttl but not verify, and reuses the
        // same "1" literals put into the map above. Changing a value in one place without the
        // other makes the signature disagree with the sent fields.
        String sign = getSign(mobile, "1", "1", ttl);
        params.put("sign", sign);
    }

    private String getSign(String mobile, String code_type, String send_type, String ttl) {
        // Keys are joined in alphabetical order as a query string, e.g. mobile 123 and ttl 50 give
        // "code_type=1&mobile=123&send_type=1&ttl=50". A fixed suffix is then appended, and the
        // MD5 digest of the whole string is returned.
        String connect_sign = "code_type=".concat(code_type).concat("&mobile=".concat(mobile)).concat("&send_type=".concat(send_type)).concat("&ttl=".concat(ttl));
        connect_sign = connect_sign.concat("SIGN_SALT_PLACEHOLDER");
        return MD5Util.messageToMD5(connect_sign);
    }


    @Override
    public void validateCode(final RegisterController listener, Context context) {
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.validateCode));
        MyOkHttp.get().post(context, url, validateParams, new GsonResponseHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean baseBean) {
                listener.onValidateCodeSuccess(baseBean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                listener.onFailed(error_msg);
            }
        });
    }

    @Override
    public void setValidateParams(String mobile, String code) {
        validateParams = new HashMap<>();
        validateParams.put("mobile", mobile);
        validateParams.put("verifyCode", code);
    }
}
