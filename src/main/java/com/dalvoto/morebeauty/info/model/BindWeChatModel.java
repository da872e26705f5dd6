package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.info.controller.BindWeChatController;

/**
 * 绑定微信的Model层
 */

public interface BindWeChatModel {

    /**
     * 设置绑定微信的参数
     * @param openid
     * @param nickname
     * @param unionid
     * @param headimgurl
     * @param sex
     */
    void setBindWeChatParams(String openid, String nickname, String unionid,
                             String headimgurl, String sex);


    /**
     * 绑定微信
     * @param bindWeChatController
     * @param context
     */
    void bindWeChat(BindWeChatController bindWeChatController, Context context);
}
