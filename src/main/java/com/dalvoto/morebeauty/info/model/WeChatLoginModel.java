package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.info.controller.WeChatLoginController;

/**
 * 微信登录的Model
 */

public interface WeChatLoginModel {

    /**
     * 设置微信登录接口的参数
     * @param openid
     * @param nickname
     * @param unionid
     * @param headimgurl
     * @param sex
     */
    void setBindMobileParams(String openid, String nickname, String unionid,
                             String headimgurl, String sex);

    /**
     * 微信登录
     * @param weChatLoginController
     * @param context
     */
    void bindMobile(WeChatLoginController weChatLoginController, Context context);
}
