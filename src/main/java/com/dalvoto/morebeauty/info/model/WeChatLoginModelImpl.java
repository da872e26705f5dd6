/*
 * Performs a WeChat login by posting the account's openid, nickname, unionid, avatar URL and sex
 * to the WeChat-login endpoint. It then passes the parsed WeChatLoginBean or the error message to
 * a WeChatLoginController. setBindMobileParams stores the fields and bindMobile sends them, so
 * that order is required.
 */
package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.info.controller.WeChatLoginController;
import com.dalvoto.morebeauty.login.bean.WeChatLoginBean;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录的ModelImpl
 */

public class WeChatLoginModelImpl implements WeChatLoginModel {
    private Map<String, String> params;

    @Override
    public void bindMobile(final WeChatLoginController weChatLoginController, Context context) {
        // The URL joins the host resource with the WeChat-login path resource, not a bind-mobile
        // path.
        String path = context.getString(R.string.service_host_address)
                .concat(context.getString(R.string.weChatLogin));
        MyOkHttp.get().post(context, path, params, new GsonResponseHandler<WeChatLoginBean>() {
            @Override
            public void onSuccess(int statusCode, WeChatLoginBean response) {
                weChatLoginController.weChatLoginSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                weChatLoginController.weChatLoginFail(error_msg);
            }
        });
    }

    @Override
    public void setBindMobileParams(String openid, String nickname, String unionid,
                                    String headimgurl, String sex) {
        // A new map per call means the five fields always come from one call.
        params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("unionid", unionid);
        params.put("headimgurl", headimgurl);
        params.put("sex", sex);
    }
}
