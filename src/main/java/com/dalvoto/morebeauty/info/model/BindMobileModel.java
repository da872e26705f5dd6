package com.dalvoto.morebeauty.info.model;

import android.content.Context;

import com.dalvoto.morebeauty.info.controller.BindMobileController;

/**
 * 绑定手机号的Model层
 */

public interface BindMobileModel {

    /**
     * 设置绑定手机号的参数
     * @param mobile
     * @param password
     * @param c_password
     */
    void setBindMobileParams(String mobile, String password, String c_password);


    /**
     * 绑定手机号
     * @param bindMobileController
     * @param context
     */
    void bindMobile(BindMobileController bindMobileController, Context context);
}
