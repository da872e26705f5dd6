/*
 * Posts a WeChat account's openid, nickname, unionid, avatar URL and sex to the bind-WeChat
 * endpoint, and hands the parsed BindWeChatBean or the error message to a BindWeChatController.
 * setBindWeChatParams has to be called first, because bindWeChat sends the map that call stored.
 */
package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.info.bean.BindWeChatBean;
import com.dalvoto.morebeauty.info.controller.BindWeChatController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定微信的ModelImpl
 */

public class BindWeChatModelImpl implements BindWeChatModel {
    private Map<String, String> params;

    @Override
    public void bindWeChat(final BindWeChatController bindWeChatController, Context context) {
        String path = context.getString(R.string.service_host_address)
                .concat(context.getString(R.string.bindWeChat));

        // Success and failure are each forwarded unchanged to the controller, and the status code
        // is not passed on.
        MyOkHttp.get().post(context, path, params, new GsonResponseHandler<BindWeChatBean>() {
            @Override
            public void onSuccess(int statusCode, BindWeChatBean response) {
                bindWeChatController.bindWeChatSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                bindWeChatController.bindWeChatFail(error_msg);
            }
        });
    }

    @Override
    public void setBindWeChatParams(String openid, String nickname, String unionid, String headimgurl, String sex) {
        // The map is replaced wholesale on every call, so no field from an earlier account
        // survives.
        params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("unionid", unionid);
        params.put("headimgurl", headimgurl);
        params.put("sex", sex);
    }
}
